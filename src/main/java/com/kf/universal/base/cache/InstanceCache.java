/*
 * Lazily builds one instance per class through its no-argument constructor, found by reflection,
 * and keeps it in a static map shared by all callers. Later calls return that cached object until
 * remove or clear drops it.
 */
package com.kf.universal.base.cache;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Creates and caches one instance per class through its no-arg constructor.
 */
public class InstanceCache {
    private static final ConcurrentHashMap<Class<?>, Object> cache = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> tClass) {
        T instance = (T) cache.get(tClass);
        if (instance != null) {
            return instance;
        }
        // The second lookup under the class lock stops threads that raced past the first check
        // from each building an instance.
        synchronized (tClass) {
            instance = (T) cache.get(tClass);
            if (instance != null) {
                return instance;
            }
            try {
                Constructor<T> declaredConstructor = tClass.getDeclaredConstructor();
                // setAccessible lets private constructors such as ParamsManager's be used; any
                // exception leaves instance null, so null is returned and nothing is cached.
                declaredConstructor.setAccessible(true);
                instance = declaredConstructor.newInstance();
                cache.put(tClass, instance);

            } catch (Exception e) {
            }
        }

        return instance;
    }

    public static void remove(Class<?> tClass) {
        cache.remove(tClass);
    }

    public static void clear() {
        cache.clear();
    }
}
