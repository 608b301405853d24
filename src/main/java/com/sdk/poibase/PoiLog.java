/*
 * Formats the message with String.format, then writes it at debug level under the tag.
 */
package com.sdk.poibase;

import android.util.Log;

public class PoiLog {
    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
