/*
 * Hands out SharedPreferences-backed stores on every call, ignoring any toggle, using the
 * application context that init saves. init also initializes MMKV once and logs the result.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile

/**
 * 始终使用 sharedPreference 作为实现的工厂类。
 */
class PreferenceKVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        // 使用原本的 sharedPreference 作为实现
        return SharedPreferencesStorage(name, mContext)
    }

    companion object {
        @Volatile
        private var mInit = false
        /**
         * Must be set by init before create runs, or reading it throws.
         */
        @JvmStatic
        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            // Repeat calls return early, so the first application context stays in place.
            if (mInit) {
                return
            }

            mInit = true
            mContext = appContext.applicationContext
            val result = MMKV.initialize(appContext)
            SpiDepsApi.logDebug("PreferenceKVStorageFactory mmkv init: $result")
        }
    }
}
