/*
 * Reports sign events to OmegaSDK. track adds the passenger id and city id from the shared track
 * params to the caller's map. trackBindError maps a bind channel id to an error event id and
 * reports the error message with it.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.PayParamUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {

    public static void track(Context context, String eventId) {
        track(context, eventId, new HashMap<String, Object>());
    }

    public static void track(Context context, String eventId, Map<String, Object> params) {

        Map<String, Object> commonParams = PayParamUtil.getTrackParams(context);
        // The caller's map is changed in place, so it must be mutable, and any passenger_id or
        // city_id already in it is replaced.
        params.put(SignConstants.ParamKeys.PASSENGER_ID, commonParams.get("uid"));
        params.put(SignConstants.ParamKeys.CITY_ID, commonParams.get(SignConstants.ParamKeys.CITY_ID));
        OmegaSDK.trackEvent(eventId, params);
    }

    public static void trackBindError(int channelId, String errMsg) {
        String eventId;
        // channel ids of the bind flows that report errors
        switch (channelId) {
            case 133:
            case 194:
                eventId = SignConstants.EventIds.TONG_WECHAT_BIND_ERROR;
                break;
            case 134:
                eventId = SignConstants.EventIds.TONG_ALIPAY_BIND_ERROR;
                break;
            // Any other channel id leaves eventId null, so nothing is tracked.
            default:
                eventId = null;
                break;
        }
        if (!TextUtils.isEmpty(eventId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errMsg);
            OmegaSDK.trackEvent(eventId, "", params);
        }


    }
}
