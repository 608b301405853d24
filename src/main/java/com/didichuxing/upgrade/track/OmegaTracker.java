/*
 * Forwards analytics events to a tracking SDK class looked up by name through reflection, so the
 * module does not need that SDK at compile time. If the class cannot be loaded, both trackEvent
 * calls do nothing and getOmegaId returns an empty string.
 */
package com.didichuxing.upgrade.track;

import com.didichuxing.upgrade.common.ReflectUtils;

import java.util.Map;

public class OmegaTracker {
    private Class<?> omegaClass;


    public static OmegaTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder-class singleton: the JVM creates INSTANCE, and so runs the class lookup, only on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        public static final OmegaTracker INSTANCE = new OmegaTracker();
    }

    private OmegaTracker() {
        try {
            omegaClass = Class.forName("com.didichuxing.omega.sdk.init.OmegaSDK");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void trackEvent(String omegaEvent) {
        if (omegaClass != null) {
            ReflectUtils.invokeMethod(omegaClass, "trackEvent", new Class[]{String.class}, new Object[]{omegaEvent});
        }
    }

    public void trackEvent(String omegaEvent, Map<String, Object> params) {
        if (omegaClass != null) {
            ReflectUtils.invokeMethod(omegaClass, "trackEvent", new Class[]{String.class, Map.class}, new Object[]{omegaEvent, params});
        }
    }

    public String getOmegaId() {
        if (omegaClass != null) {
            // Passes null for both the parameter types and the arguments, since getOmegaId is
            // called with no arguments.
            return (String) ReflectUtils.invokeMethod(omegaClass, "getOmegaId", null, null);
        } else {
            return "";
        }
    }

}
