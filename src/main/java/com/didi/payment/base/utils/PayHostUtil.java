package com.didi.payment.base.utils;

import android.content.Context;

/** The payment server's base URL, from the "pay_host" setting of the request environment. */
public class PayHostUtil {
    public static String getPayHost(Context context) {
        // Gives the empty string when no pay_host is stored, so callers must handle an empty host.
        return getPayHost(context, "");
    }

    public static String getPayHost(Context context, String defaultHost) {
        return context.getSharedPreferences("request_env", Context.MODE_PRIVATE).getString("pay_host", defaultHost);
    }
}
