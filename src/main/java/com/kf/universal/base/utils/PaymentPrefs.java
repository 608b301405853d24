/*
 * Static wrapper over one SharedPreferences file named by PREFS_NAME, giving keyed reads and
 * writes of string sets, ints, booleans and strings. Each method opens the file on first use from
 * the Context it is given and caches the handle in a static field, so later calls ignore their
 * Context. Writes use apply, which updates memory at once and saves to disk asynchronously, so
 * callers get no result from the disk write.
 */
package com.kf.universal.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PaymentPrefs {
    private static String PREFS_NAME = "payment";
    /**
     * Null until the first call to any method; after that, every method reuses this same handle.
     */
    private static SharedPreferences prefs; //preference

    public static void putStringSet(Context context, String key, Set<String> values) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        prefs.edit().putStringSet(key, values).apply();
    }

    public static Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        // If the key is absent, defValue is returned as given, including null.
        return prefs.getStringSet(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        prefs.edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        return prefs.getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        return prefs.getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        // A value written here is visible at once to getString, even before apply has saved it to
        // disk.
        prefs.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        return prefs.getString(key, defValue);
    }

    public static void remove(Context context, String key) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        // Removing a missing key does nothing; after removal, getters return their defaults.
        prefs.edit().remove(key).apply();
    }
}
