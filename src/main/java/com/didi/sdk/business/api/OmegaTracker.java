/*
 * Sends analytics events and their attributes to OmegaSDK through one shared instance.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

public final class OmegaTracker {
    private static final OmegaTracker INSTANCE = new OmegaTracker();

    private OmegaTracker() {
    }

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, Object> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }

    /** Tracks the page's event: its id is the page's class name. */
    public void trackEvent(androidx.fragment.app.Fragment page, Map<String, Object> attrs) {
        // getSimpleName drops the package, e.g. a page class OrderListFragment yields the event id
        // "OrderListFragment".
        trackEvent(page.getClass().getSimpleName(), attrs);
    }
}
