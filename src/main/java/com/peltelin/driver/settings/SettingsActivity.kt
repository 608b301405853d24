/*
 * Lists two tappable entries, notification settings and permission management, in a vertical
 * layout under a title bar whose back button finishes the page. entry builds each row as a padded
 * TextView from a string resource and runs the given lambda on click, so one more setting is one
 * more entry call. start adds FLAG_ACTIVITY_NEW_TASK when the caller is not an activity, as
 * Android requires.
 */
package com.peltelin.driver.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R

/**
 * The settings page: entries to the notification and permission settings.
 */
class SettingsActivity : BaseRawActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, SettingsActivity::class.java)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitleHasBack(getString(R.string.settings_title)) { finish() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(entry(R.string.settings_notification) { NotificationSettingsActivity.start(this@SettingsActivity) })
            addView(entry(R.string.permission_manage) { PermissionManageActivity.actionStart(this@SettingsActivity) })
        })
    }

    private fun entry(text: Int, open: () -> Unit) = TextView(this).apply {
        setText(text)
        setPadding(40, 40, 40, 40)
        setOnClickListener { open() }
    }
}
