package com.didi.sdk.foundation.storage

import android.content.Context

/**
 * Storage over the SharedPreferences file of the given name; writes are kept in one editor until commit.
 */
class SharedPreferencesStorage(name: String, context: Context) : KVStorage {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * One editor serves the storage's whole lifetime. Puts stay invisible to getters until commit,
     * and each commit writes everything put since the previous one.
     */
    private val editor = prefs.edit()

    override fun putString(key: String, value: String?) {
        editor.putString(key, value)
    }

    override fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    override fun remove(key: String) {
        editor.remove(key)
    }

    override fun commit(callback: KVStorage.Callback?) {
        // With the optimization toggle on, the write goes to disk in the background.
        if (Toggles.shouldOptimizeSharedPreferences()) {
            // apply returns no result, so the callback reports true whatever happens on disk.
            editor.apply()
            callback?.done(true)
        } else {
            // commit blocks the calling thread until the write ends and reports whether it
            // succeeded.
            val result = editor.commit()
            callback?.done(result)
        }
    }
}
