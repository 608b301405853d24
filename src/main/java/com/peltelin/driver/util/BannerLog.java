/*
 * Sends popup banner show and close events to OmegaTracker; params builds a fresh map per call
 * with the attributes position and banner_id, so both events carry the same two keys, and a null
 * argument goes in as a null value.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Popup banner show and close statistics. */
public class BannerLog {

    public static void logShow(String position, String bannerId) {
        OmegaTracker.getInstance().trackEvent("home_banner_sw", params(position, bannerId));
    }

    public static void logClose(String position, String bannerId) {
        OmegaTracker.getInstance().trackEvent("home_banner_close_ck", params(position, bannerId));
    }

    private static Map<String, Object> params(String position, String bannerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("banner_id", bannerId);
        return params;
    }
}
