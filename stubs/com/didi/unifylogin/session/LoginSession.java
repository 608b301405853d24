// Stand-in for the login SDK's session (outside code): finish() closes the open login screen.
package com.didi.unifylogin.session;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class LoginSession {

    private static final LoginSession INSTANCE = new LoginSession();

    private WeakReference<Activity> screen = new WeakReference<>(null);

    public static LoginSession getInstance() {
        return INSTANCE;
    }

    public void setScreen(Activity activity) {
        screen = new WeakReference<>(activity);
    }

    public void finish() {
        Activity activity = screen.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
