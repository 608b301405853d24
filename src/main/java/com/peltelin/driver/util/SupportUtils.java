package com.peltelin.driver.util;

import android.content.Context;

import com.didi.sdk.business.statedetect.StateDetectUtil;

public final class SupportUtils {
    /**
     * Private constructor, so only the static helper is used.
     */
    private SupportUtils() {
    }

    /** Contacts customer service: the call dialog with the service phone. */
    public static void openCustomerService(Context context) {
        StateDetectUtil.call400(context);
    }
}
