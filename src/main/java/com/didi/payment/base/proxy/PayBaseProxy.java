package com.didi.payment.base.proxy;

import android.content.Context;

import java.util.HashMap;

/** Holds what the host hands the payment modules: its common request params and its login. */
public class PayBaseProxy {
    /**
     * Static and unsynchronized, so set it once at start, before payment code reads it. Until then
     * getParamsProvider returns null.
     */
    private static ParamsProvider paramsProvider;

    public interface ParamsProvider {
        HashMap<String, Object> getCommonParams(Context context);

        void login(Context context);

        boolean isLoginRequired(Context context);
    }

    public static void setParamsProvider(ParamsProvider provider) {
        paramsProvider = provider;
    }

    public static ParamsProvider getParamsProvider() {
        return paramsProvider;
    }
}
