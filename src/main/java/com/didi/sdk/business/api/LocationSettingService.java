/*
 * Opens Android's system location settings screen from any kind of context, through one shared
 * instance reached with getInstance.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

public final class LocationSettingService {
    private static final LocationSettingService INSTANCE = new LocationSettingService();

    private LocationSettingService() {
    }

    public static LocationSettingService getInstance() {
        return INSTANCE;
    }

    /** Opens the system location settings, with the given extras if any. */
    public void openPage(Context context, Bundle extras) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK. From an Activity, the settings page joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
