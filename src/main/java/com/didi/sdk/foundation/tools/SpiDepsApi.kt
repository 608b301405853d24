/*
 * Gives static access to the application context held by ContextProviderService, fetched afresh on
 * each call.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().appContext
        }
    }
}
