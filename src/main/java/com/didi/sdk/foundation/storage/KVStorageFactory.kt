/*
 * Builds named key-value stores, choosing MMKV or SharedPreferences on each create call according
 * to a toggle. init must run first: it saves the application context that create passes to every
 * store and initializes MMKV once, logging the result.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile

open class KVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        // The toggle is read on every call, so stores created at different times may use different
        // backends.
        if (Toggles.shouldSwitchToMMKV()) {
            // 使用 mmkv 作为实现
            val storage = MmkvStorage(name, mContext)
            Log.e("zby", "KVStorageFactory create MmkvStorage: $name")
            return storage
        } else {
            // 使用原本的 sharedPreference 作为实现
            val storage = SharedPreferencesStorage(name, mContext)
            Log.e("zby", "KVStorageFactory create SharedPreferencesStorage: $name")
            return storage
        }
    }


    companion object {
        @Volatile
        private var mInit = false
        /**
         * Assigned only in init; if create runs before init, reading this lateinit property
         * throws.
         */
        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Context) {
            // Later calls return early, so the first context passed in is kept.
            if (mInit) {
                return
            }

            Log.e("zby", "KVStorageFactory init")
            mInit = true
            // The application context is stored rather than the argument itself, so a store never
            // holds a shorter-lived context.
            mContext = appContext.applicationContext
            val result = MMKV.initialize(mContext)
            SpiDepsApi.logDebug("KVStorageFactory mmkv init: $result")
        }
    }
}
