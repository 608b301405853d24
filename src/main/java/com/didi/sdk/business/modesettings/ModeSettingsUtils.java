/*
 * Gives mode settings code a key-value Storage over the app's private SharedPreferences, and an
 * error logger that writes to LogService; each getStorage call wraps the preferences of the given
 * name.
 */
package com.didi.sdk.business.modesettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.StorageServiceProvider;

/**
 * Storage and logging for the mode settings.
 */
public final class ModeSettingsUtils {

    private ModeSettingsUtils() {
    }

    /** The named storage, kept in the app's SharedPreferences of that name. */
    public static StorageServiceProvider.Storage getStorage(String name) {
        final SharedPreferences sp = ContextProviderService.getInstance().getContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
        return new StorageServiceProvider.Storage() {
            @Override
            public String getString(String key, String defValue) {
                return sp.getString(key, defValue);
            }

            @Override
            public void putString(String key, String value) {
                // apply changes the in-memory values at once and writes to disk in the background,
                // so a following get already sees the new value.
                sp.edit().putString(key, value).apply();
            }

            @Override
            public int getInt(String key, int defValue) {
                return sp.getInt(key, defValue);
            }

            @Override
            public void putInt(String key, int value) {
                sp.edit().putInt(key, value).apply();
            }

            @Override
            public void remove(String key) {
                sp.edit().remove(key).apply();
            }
        };
    }

    public static void logError(String msg, Throwable e) {
        // The throwable is joined to the message by string concatenation, so its toString is
        // logged, not its stack trace.
        LogService.getInstance().error(msg + e);
    }
}
