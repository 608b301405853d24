/*
 * Singleton that holds the Application and tracks the resumed Activity through the lifecycle
 * callbacks that init registers. getAppContext and getContext throw NullPointerException until
 * init has run, because app is still null.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * The application and the activity currently resumed; filled by the Application at start.
 */
public final class ContextProviderService {
    private static final ContextProviderService INSTANCE = new ContextProviderService();
    private Application app;
    private Activity currentActivity;

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume overwrites the field, so it holds the most recently resumed
                // Activity, which may since have been paused or stopped.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Cleared only while the destroyed Activity is still the one held, so a newer
                // resumed Activity is not dropped when an older one is destroyed.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public Application getApp() {
        return app;
    }

    public Context getAppContext() {
        return app.getApplicationContext();
    }

    public Context getContext() {
        return getAppContext();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
