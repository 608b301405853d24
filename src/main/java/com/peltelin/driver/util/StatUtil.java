/*
 * Sends the home_reward_all_ck click event to OmegaTracker with an empty attribute map.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;

/** Home list click statistics. */
public class StatUtil {

    public static void sendClickEvent() {
        OmegaTracker.getInstance().trackEvent("home_reward_all_ck", new HashMap<>());
    }
}
