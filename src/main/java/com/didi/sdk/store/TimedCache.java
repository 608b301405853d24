/*
 * Keeps up to 32 values by string key in an LRU cache, each stamped with its insert time and
 * timeout so callers can ask whether it has expired. Every access to the shared LruCache is
 * synchronized on the cache itself. get still returns a value after it has expired, so callers
 * check isExpired separately.
 */
package com.didi.sdk.store;

import androidx.collection.LruCache;

class TimedCache<T> {
    public static final int NEVER_EXPIRE = -1;
    public static final int ALWAYS_EXPIRED = -2;
    private static final int CACHE_SIZE = 32;

    private LruCache<String, Entry> cache = new LruCache<String, Entry>(CACHE_SIZE);

    public TimedCache() {
    }

    /**
     * The timeout is NEVER_EXPIRE, ALWAYS_EXPIRED, or a span in milliseconds counted from this
     * call.
     */
    public void put(String key, T value, long expiredTimeInMills) {
        Entry entry = new Entry(value, expiredTimeInMills);
        synchronized (cache) {
            cache.put(key, entry);
        }
    }

    public void remove(String key) {
        synchronized (cache) {
            cache.remove(key);
        }
    }

    public T get(String key){
        Entry entry = getEntry(key);
        return entry==null ? null : entry.getValue();
    }

    public boolean isExpired(String key) {
        Entry entry = getEntry(key);
        // A key that is absent or evicted counts as expired.
        return entry==null || entry.isExpired();
    }

    private Entry getEntry(String key) {
        synchronized (cache) {
            return  cache.get(key);
        }
    }

    private class Entry {
        private T    value;
        private long timestamp;
        private long timeout;

        public Entry(T value, long timeoutInMillis) {

            this.value = value;
            this.timeout = timeoutInMillis;
            this.timestamp = System.currentTimeMillis();
        }

        public T getValue() {
            return value;
        }

        public boolean isExpired() {
            if (timeout == NEVER_EXPIRE) {
                return false;
            } else if (timeout == ALWAYS_EXPIRED) {
                return true;
            } else {
                // The comparison is strict: with a timeout of 1000 and a put at 5000, the entry is
                // still live at 6000 and expired at 6001.
                return (System.currentTimeMillis() - timestamp > timeout);
            }
        }
    }
}
