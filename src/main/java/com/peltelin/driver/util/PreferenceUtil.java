/*
 * Prefs wraps one named private SharedPreferences file for reading and writing ints. of looks the
 * file up through the app context on every call, and putInt writes with apply, so reads see the
 * new value at once while the disk write happens in the background.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * Small named preference files of the app.
 */
public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static final class Prefs {
        private final SharedPreferences prefs;

        private Prefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public static Prefs of(String name) {
            return new Prefs(ContextProviderService.getInstance().getAppContext()
                    .getSharedPreferences(name, Context.MODE_PRIVATE));
        }

        public int getInt(String key, int defValue) {
            return prefs.getInt(key, defValue);
        }

        public void putInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }
    }
}
