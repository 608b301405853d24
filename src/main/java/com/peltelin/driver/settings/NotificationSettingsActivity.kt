/*
 * Shows one padded text saying whether notifications are on; tapping it asks NotificationHelper to
 * open the system settings, passing a callback that shows a toast. The status is set in onResume
 * rather than onCreate, so it is read again whenever the page returns to the front, for example
 * after the driver comes back from the system settings. statusView is built in onCreate, which
 * always precedes onResume, so the lateinit field is set when read there.
 */
package com.peltelin.driver.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationHelper
import com.peltelin.driver.R

/**
 * The notification settings page: whether notifications are on; a tap opens the system settings.
 */
class NotificationSettingsActivity : BaseRawActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, NotificationSettingsActivity::class.java)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    private lateinit var statusView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitleHasBack(getString(R.string.settings_notification)) { finish() }
        statusView = TextView(this).apply {
            setPadding(40, 40, 40, 40)
            setOnClickListener {
                NotificationHelper.openSettings(this@NotificationSettingsActivity) {
                    ToastService.getInstance().showToast(R.string.cannot_click_this_item)
                }
            }
        }
        setContentView(statusView)
    }

    override fun onResume() {
        super.onResume()
        statusView.setText(if (NotificationHelper.isEnabled) R.string.opened_already else R.string.closed_already)
    }
}
