package com.didichuxing.upgrade.common;

import java.lang.reflect.Method;

public class ReflectUtils {
    /** Calls a static method; null types or args mean none. Any failure gives null. */
    public static Object invokeMethod(Class<?> clazz, String name, Class<?>[] types, Object[] args) {
        try {
            Method method = clazz.getMethod(name, types == null ? new Class<?>[0] : types);
            // A null receiver works only for static methods: an instance method throws and gives
            // null. getMethod finds public methods only, inherited ones included.
            return method.invoke(null, args == null ? new Object[0] : args);
        } catch (Exception e) {
            return null;
        }
    }
}
