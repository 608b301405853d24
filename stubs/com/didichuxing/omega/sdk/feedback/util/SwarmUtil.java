// Stand-in for the Omega SDK's feedback helper (outside code): hands out the running Application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

public class SwarmUtil {
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
