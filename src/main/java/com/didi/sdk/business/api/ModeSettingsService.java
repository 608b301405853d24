/*
 * Opens the listen-mode settings page from anywhere by starting its activity with the application
 * context.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.modesettings.ModeSettingsActivity;

public final class ModeSettingsService {
    private static final ModeSettingsService INSTANCE = new ModeSettingsService();

    private ModeSettingsService() {
    }

    public static ModeSettingsService getInstance() {
        return INSTANCE;
    }

    /** Opens the listen-mode settings page. */
    public void openModeSettings() {
        Context context = ContextProviderService.getInstance().getAppContext();
        // The application context is not an Activity, so the new-task flag is needed for
        // startActivity to accept this launch.
        context.startActivity(new Intent(context, ModeSettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
