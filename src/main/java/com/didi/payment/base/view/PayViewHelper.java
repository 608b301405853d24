package com.didi.payment.base.view;

import android.content.Context;
import android.content.Intent;

public class PayViewHelper {
    /** Broadcasts the action within this app, for the host to act on (e.g. "doLogin"). */
    public static void sendAction(Context context, String action) {
        // setPackage keeps the broadcast inside this app, so only its own receivers get it.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
