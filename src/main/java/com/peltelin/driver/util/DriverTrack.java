/*
 * Sends the home title bar's personal-centre and message-centre click events to OmegaTracker, each
 * with an empty attribute map.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;

/** Home title bar statistics. */
public class DriverTrack {

    public static void onPersonalCenterClick() {
        OmegaTracker.getInstance().trackEvent("home_personal_center_ck", new HashMap<>());
    }

    public static void onMsgCenterClick() {
        OmegaTracker.getInstance().trackEvent("home_msg_center_ck", new HashMap<>());
    }
}
