package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.util.RomUtil;

/**
 * The overlay (float window) permission: its state, its settings page and the prompt to open it.
 */
public final class FloatWindowService {
    private static final FloatWindowService INSTANCE = new FloatWindowService();

    private FloatWindowService() {
    }

    public static FloatWindowService getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return ContextProviderService.getInstance().getAppContext();
    }

    /**
     * Checked on every call, so it reflects a grant made in settings since the last check.
     */
    public boolean isGranted() {
        return RomUtil.canDrawOverlays(context());
    }

    /** Opens the system overlay settings of this app, from the given Activity or else a new task. */
    public void openSettings(Activity activity) {
        Context from = activity != null ? activity : context();
        // The package: URI makes settings open this app's own overlay page, not the list of all
        // apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + from.getPackageName()));
        // The application context has no task to join, so without FLAG_ACTIVITY_NEW_TASK
        // startActivity throws.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** Asks on the top Activity, through RomUtil's dialog, to open the overlay settings. */
    public void requestPermission() {
        Activity activity = BaseRawActivity.getTopActivity();
        // With no Activity on top there is nothing to show the dialog on, so the request is
        // dropped.
        if (activity != null) {
            RomUtil.requestOverlayPermission(activity, activity.getString(R.string.kf_float_window_request), false, null);
        }
    }
}
