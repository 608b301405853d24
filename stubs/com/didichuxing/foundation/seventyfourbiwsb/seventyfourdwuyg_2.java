// Stand-in for the SPI loader (outside code): the instance registered for a type in META-INF/services, via java.util.ServiceLoader.
package com.didichuxing.foundation.seventyfourbiwsb;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public final class seventyfourdwuyg_2<S> {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();
    private final Class<S> type;

    private seventyfourdwuyg_2(Class<S> type) {
        this.type = type;
    }

    public static <S> seventyfourdwuyg_2<S> seventyfourdwuyg(Class<S> type) {
        return new seventyfourdwuyg_2<>(type);
    }

    /** The first registered implementation (one instance per type), or null if none is registered. */
    @SuppressWarnings("unchecked")
    public S seventyfourdwuyg() {
        Object cached = INSTANCES.get(type);
        if (cached != null) {
            return (S) cached;
        }
        Iterator<S> it = ServiceLoader.load(type, type.getClassLoader()).iterator();
        if (!it.hasNext()) {
            return null;
        }
        INSTANCES.putIfAbsent(type, it.next());
        return (S) INSTANCES.get(type);
    }
}
