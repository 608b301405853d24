/*
 * Writes info and error messages to Android's log under the fixed tag "omegasdk".
 */
package com.didichuxing.afanty.core.util;

import android.util.Log;

public class LogUtil {
    public static void info(String msg){
        Log.i("omegasdk",msg);
    }

    public static void error(String msg){
        Log.e("omegasdk",msg);
    }
}
