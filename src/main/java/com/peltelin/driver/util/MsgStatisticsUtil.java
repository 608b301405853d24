/*
 * Sends message card show and click events to OmegaTracker; both carry the same attributes from
 * params, the page under page and the card's statistics content under content, and differ only in
 * event id.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.OmegaTracker;

import java.util.HashMap;
import java.util.Map;

/** Show and click statistics of message cards. */
public class MsgStatisticsUtil {

    public static void trackShow(String page, String statisticsContent) {
        OmegaTracker.getInstance().trackEvent("msg_card_sw", params(page, statisticsContent));
    }

    public static void trackClick(String page, String statisticsContent) {
        OmegaTracker.getInstance().trackEvent("msg_card_ck", params(page, statisticsContent));
    }

    private static Map<String, Object> params(String page, String statisticsContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("content", statisticsContent);
        return params;
    }
}
