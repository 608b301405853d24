/*
 * Extends the provider's Storage contract with a commit that reports its boolean outcome through
 * an optional callback.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.KVStorageServiceProvider

interface KVStorage : KVStorageServiceProvider.Storage {
    fun commit(callback: Callback?)

    interface Callback {
        fun done(result: Boolean)
    }
}
