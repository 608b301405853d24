package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.payment.base.proxy.PayBaseProxy;

import java.util.HashMap;
import java.util.Map;

/** Request and tracking parameters from the params provider registered with PayBaseProxy. */
public class PayParamUtil {
    /** A fresh map of the registered provider's common params (empty without a provider). */
    public static HashMap<String, Object> getHttpParams(Context context) {
        PayBaseProxy.ParamsProvider provider = PayBaseProxy.getParamsProvider();
        HashMap<String, Object> params = provider == null ? null : provider.getCommonParams(context);
        // A copy, so callers can change the result without touching the provider's map. A null map
        // from the provider also yields an empty one.
        return params == null ? new HashMap<String, Object>() : new HashMap<>(params);
    }

    public static Object getParam(Context context, String key) {
        // Copies the whole map for one key. Gives null both when the key is absent and when its
        // value is null.
        return getHttpParams(context).get(key);
    }

    /** The user id ("uid") and city ("city_id") of the common params. */
    public static Map<String, Object> getTrackParams(Context context) {
        HashMap<String, Object> params = getHttpParams(context);
        Map<String, Object> track = new HashMap<>();
        // Both keys are always present in the result, with null when the common params lack them.
        track.put("uid", params.get("uid"));
        track.put("city_id", params.get("city_id"));
        return track;
    }
}
