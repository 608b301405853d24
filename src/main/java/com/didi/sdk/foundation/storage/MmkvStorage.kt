package com.didi.sdk.foundation.storage

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Storage over the MMKV file of the given name (MMKV must be initialized; its native library loads only on Android).
 */
class MmkvStorage(name: String, context: Context) : KVStorage {
    /**
     * context is not used: MMKV locates its files through its own earlier initialization.
     */
    private val mmkv = MMKV.mmkvWithID(name)

    override fun putString(key: String, value: String?) {
        // encode writes at once, so a put is visible to getters before commit.
        // SharedPreferencesStorage does not behave this way.
        mmkv.encode(key, value)
    }

    override fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    override fun commit(callback: KVStorage.Callback?) {
        // MMKV writes each value as it is put; sync flushes them to the file.
        mmkv.sync()
        // The callback always gets true, because sync reports no outcome.
        callback?.done(true)
    }
}
