// Stand-in for the SPI loader (outside code): the instance registered for a type in META-INF/services, via java.util.ServiceLoader.
package com.didichuxing.foundation.spi;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();
    private final Class<S> type;

    private ServiceLoader(Class<S> type) {
        this.type = type;
    }

    public static <S> ServiceLoader<S> load(Class<S> type) {
        return new ServiceLoader<>(type);
    }

    /** The first registered implementation (one instance per type), or null if none is registered. */
    @SuppressWarnings("unchecked")
    public S get() {
        Object cached = INSTANCES.get(type);
        if (cached != null) {
            return (S) cached;
        }
        Iterator<S> it = java.util.ServiceLoader.load(type, type.getClassLoader()).iterator();
        if (!it.hasNext()) {
            return null;
        }
        INSTANCES.putIfAbsent(type, it.next());
        return (S) INSTANCES.get(type);
    }
}
