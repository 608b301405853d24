/*
 * Builds key-value stores backed by MMKV, passing each one the application context that init
 * captures. Call init before create, because mContext is lateinit; once the flag is set, later
 * init calls skip setup.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context

import com.tencent.mmkv.MMKV

open class MMKVStorageFactory : KVStorageFactoryI {
  override fun create(name: String): KVStorage {
    // This throws if init has not run yet, since mContext is still unset.
    return MmkvStorage(name, mContext)
  }

  companion object {
    @JvmStatic
    protected lateinit var mContext: Context

    @Volatile
    private var mInit = false

    @JvmStatic
    fun init(appContext: Application) {
      if (!mInit) {
        mInit = true
        mContext = appContext.applicationContext
        val result = MMKV.initialize(appContext)
        SpiDepsApi.logDebug("MMKVStorageFactory mmkv init: $result")
      }
    }
  }
}
