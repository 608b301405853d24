// Stand-in for the Omega analytics SDK's static entry (outside code): logs each event with its attributes.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class OmegaSDK {
    private static final String OMEGA_ID = UUID.randomUUID().toString();

    public static void trackEvent(String eventId) {
        trackEvent(eventId, "", null);
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        trackEvent(eventId, "", attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        Log.i("OmegaSDK", eventId + (label == null || label.isEmpty() ? "" : " " + label) + " " + attrs);
    }

    /** Id of this install as the analytics SDK would report it; one per process here. */
    public static String getOmegaId() {
        return OMEGA_ID;
    }
}
