/*
 * Base class for preference-backed stores. Each subclass names its file, and the helper opens it
 * in private mode. It offers typed reads plus a whole-file clear through one editor created at
 * construction.
 */
package com.didi.sdk.foundation.passport.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.TextUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SharedPrefsHelper {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    protected abstract String getPrefsName();

    public SharedPrefsHelper(Context context) {
        // getPrefsName runs from this constructor before the subclass constructor body, so
        // implementations must not rely on subclass instance fields.
        String prefsName = getPrefsName();
        // An empty name falls back to the subclass's simple name.
        if (TextUtil.isEmpty(prefsName)) {
            prefsName = getClass().getSimpleName();
        }
        this.sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
    }

    public boolean contains(String key) {
        return this.sharedPreferences.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return this.sharedPreferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return this.sharedPreferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return this.sharedPreferences.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.sharedPreferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return this.sharedPreferences.getLong(key, defaultValue);
    }

    public void clear() {
        // apply updates the in-memory preferences at once but writes to disk asynchronously, so
        // reads here see the cleared state before it is persisted.
        this.editor.clear().apply();
    }
}
