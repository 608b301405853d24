/*
 * Loads a class by name, through the given loader or through Class.forName when the loader is
 * null. It builds an instance only if the class is assignable to clazzType, or for any class when
 * clazzType is null. It first tries a static no-argument getInstance, then the no-argument
 * constructor, forcing access on both. Any failure returns null.
 */
package com.didi.sdk.store.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class InstanceCreator {

    public static Object createInstance(ClassLoader cl, String clazzPath, Class clazzType) {
        Class clazz;
        try {
            clazz = (cl == null ? Class.forName(clazzPath) : cl.loadClass(clazzPath));
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (clazzType == null || clazzType.isAssignableFrom(clazz)) {
            Object object = null;
            try {
                Method method = clazz.getDeclaredMethod("getInstance");
                if (Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    object = method.invoke(null);
                }
                // A null result or a non-static getInstance falls through to the constructor.
                if (object != null) {
                    return object;
                }
            } catch (Exception e) {
                //ignore
            }
            try {
                Constructor constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
