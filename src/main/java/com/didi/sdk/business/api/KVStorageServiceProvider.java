package com.didi.sdk.business.api;

/**
 * Types of the key-value storage service.
 */
public interface KVStorageServiceProvider {

    /** One named key-value store; commit saves the writes. */
    interface Storage {
        void putString(String key, String value);

        String getString(String key, String defaultValue);

        void putInt(String key, int value);

        int getInt(String key, int defaultValue);

        void putLong(String key, long value);

        long getLong(String key, long defaultValue);

        void putBoolean(String key, boolean value);

        boolean getBoolean(String key, boolean defaultValue);

        /**
         * remove takes a key of any type, unlike the typed put and get pairs.
         */
        void remove(String key);
    }
}
