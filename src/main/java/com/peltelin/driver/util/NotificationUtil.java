package com.peltelin.driver.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.didi.sdk.business.api.ToggleService;

/**
 * The app's notification state and whether the app may prompt to turn notifications on.
 */
public final class NotificationUtil {

    /** Toggle that, when on, stops the app prompting for notifications. */
    private static final String TOGGLE_PROMPT_DISABLED = "driver_notification_prompt_disabled";

    private NotificationUtil() {
    }

    /**
     * Covers only the app-wide switch; a single channel turned off does not make this false.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when the toggle is allowed; it is read again on every call and nothing is cached here.
     */
    public static boolean isNotificationPromptDisabled() {
        return ToggleService.getInstance().getToggle(TOGGLE_PROMPT_DISABLED).allow();
    }
}
