/*
 * Reads the app version name and the device IMEI. Both return "" instead of null or an exception
 * when the value can't be had.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.didi.sdk.business.api.ContextProviderService;

public class SystemUtil {
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device IMEI, or "" where the system does not hand it out (no phone permission, Android 10+). */
    public static String getIMEI() {
        try {
            // The context comes from ContextProviderService, so this needs that service
            // initialised first, as the application does at start.
            TelephonyManager tm = (TelephonyManager) ContextProviderService.getInstance().getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
