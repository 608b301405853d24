package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import com.didi.sdk.business.api.ContextProviderService
import com.peltelin.driver.util.NotificationUtil

/**
 * The app's notification switch: its state and its system settings page.
 */
object NotificationHelper {

    val isEnabled: Boolean
        get() = NotificationUtil.isNotificationEnabled(ContextProviderService.getInstance().appContext)

    /** Opens this app's notification settings; onFail runs when no settings page can be opened. */
    fun openSettings(activity: Activity, onFail: () -> Unit) {
        // This action exists from API 26. Only ActivityNotFoundException leads to onFail; any
        // other exception from startActivity reaches the caller.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onFail()
        }
    }
}
