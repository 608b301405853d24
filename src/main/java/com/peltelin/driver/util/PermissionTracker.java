/*
 * Sends permission item events to OmegaTracker: a status event when an item's status is shown and
 * a click event on a tap. track builds the name and status attributes the same way for both, so
 * the two differ only in event id.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the permission management screen: an item's shown status and a tap on it.
 */
public final class PermissionTracker {

    private PermissionTracker() {
    }

    public static void trackClick(String itemName, String statusText) {
        track("kf_permission_manage_item_ck", itemName, statusText);
    }

    public static void trackStatus(String itemName, String statusText) {
        track("kf_permission_manage_item_sw", itemName, statusText);
    }

    private static void track(String eventId, String itemName, String statusText) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("name", itemName);
        attrs.put("status", statusText);
        OmegaTracker.getInstance().trackEvent(eventId, attrs);
    }
}
