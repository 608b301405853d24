/*
 * Writes upgrade messages to the Android debug log under the caller's tag.
 */
package com.didichuxing.upgrade.util;

import android.util.Log;

public class UpgradeLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
