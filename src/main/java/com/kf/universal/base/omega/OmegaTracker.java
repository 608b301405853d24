/*
 * Sends analytics events through OmegaSDK. When PayParamsHolder holds params, it first adds order
 * and business context to the event's extra map.
 */
package com.kf.universal.base.omega;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {
    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void trackEvent(String eventName, Map<String, Object> extra) {
        UniversalPayParams params = PayParamsHolder.INSTANCE.getParams();
        if (params != null) {
            // A null map is replaced only when params exist. Otherwise a null extra goes straight
            // to OmegaSDK.
            if (extra == null) {
                extra = new HashMap<>();
            }
            // These puts change the caller's own map, and they overwrite any entries the caller
            // set under the same keys.
            extra.put(Constants.ParamKeys.BUSINESS_ID, params.bid);
            extra.put(Constants.ParamKeys.ORDER_ID, params.oid);
            extra.put(Constants.ParamKeys.ORDER_STATUS, params.orderStatus);
            extra.put(Constants.ParamKeys.CARLEVEL, params.carLevel);
            // A prepay order always reports source 1, whatever params.source holds.
            extra.put(Constants.ParamKeys.SOURCE, params.isPrepay ? 1 : params.source);
        }
        OmegaSDK.trackEvent(eventName, extra);
    }
}
