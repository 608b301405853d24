/*
 * Shows a permission screen that lists location, microphone, camera, overlay and notification
 * items, each with a status label. onCreate inflates one row per entry of permissions into
 * permissionItemsLayout, in list order. onStart then refreshes each row's label by its position,
 * so the rows and the list must stay in the same order. Android runtime permissions are checked
 * through ContextCompat, while the two kf.* keys go through FloatWindowService and
 * NotificationHelper. Taps on a label and every refreshed state are reported to PermissionTracker.
 */
package com.peltelin.driver.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.FloatWindowService
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.MainThreadHelper
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.util.PermissionTracker

class PermissionManageActivity : BaseRawActivity() {

    companion object {

        /**
         * Internal keys rather than Android permissions; they are only ever compared by equality
         * in goToTargetSettingsPage and refreshPermissionGrantState.
         */
        private const val KF_PERMISSION_FLOAT_WINDOW = "kf.permission.FLOAT_WINDOW"
        private const val KF_PERMISSION_NOTIFICATION = "kf.permission.NOTIFICATION"

        @JvmStatic
        fun actionStart(context: Context?) {
            // A null context falls back to the application context, which is not an Activity, so
            // the new-task branch below then applies.
            val activityContext = context ?: ContextProviderService.getInstance().appContext
            activityContext.startActivity(Intent(activityContext, PermissionManageActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context. Assigning flags replaces any flags already on the intent.
                if (activityContext !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            })
        }

        private fun trackClick(itemName: String, statusText: String?) {
            // Click tracking runs on a background thread, unlike trackStatus in
            // refreshPermissionGrantState, which is called directly.
            ThreadUtils.runOnBackground { PermissionTracker.trackClick(itemName, statusText) }
        }
    }

    /**
     * The list index doubles as the row index in permissionItemsLayout, so reordering this list
     * changes which row each refresh writes to.
     */
    private val permissions =
        arrayListOf(
            PermissionItem(
                Manifest.permission.ACCESS_FINE_LOCATION,
                ResourceUtils.getString(R.string.kf_permission_foreground_loc),
                ResourceUtils.getString(R.string.kf_permission_foreground_loc_desc)
            ),
            PermissionItem(
                Manifest.permission.RECORD_AUDIO,
                ResourceUtils.getString(R.string.kf_permission_mic),
                ResourceUtils.getString(R.string.kf_permission_mic_desc)
            ),
            PermissionItem(
                Manifest.permission.CAMERA,
                ResourceUtils.getString(R.string.kf_permission_camera),
                ResourceUtils.getString(R.string.kf_permission_camera_desc)
            ),
            PermissionItem(
                KF_PERMISSION_FLOAT_WINDOW,
                ResourceUtils.getString(R.string.kf_permission_float_window),
                ResourceUtils.getString(R.string.kf_permission_float_window_desc),
                true
            ),
            PermissionItem(
                KF_PERMISSION_NOTIFICATION,
                ResourceUtils.getString(R.string.kf_permission_notification),
                ResourceUtils.getString(R.string.kf_permission_notification_desc),
                true
            )
        ).apply {
            // Background location sits right after foreground location on Android 10+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Inserting at index 1 shifts every later item. On API 29 and up the list has 6
                // entries and camera is at index 3; below that there are 5 entries and camera is
                // at index 2.
                add(
                    1,
                    PermissionItem(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        ResourceUtils.getString(R.string.kf_permission_background_loc),
                        ResourceUtils.getString(R.string.kf_permission_background_loc_desc)
                    )
                )
            }
        }

    /**
     * This is per-instance state, so a recreated activity may prompt again. onStart runs again
     * after the user returns from the overlay prompt, and this flag stops a second request in that
     * case.
     */
    private var overlayRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleConfig = BaseRawActivity.TitleConfig.Builder().setTransparent(true).build()
        setContentView(R.layout.activity_permission_manage)
        titleBar.setTitleHasBack(getString(R.string.permission_manage)) { finish() }

        val tipsTv = findViewById<KfTextView>(R.id.tipsTv)
        val appInfoService = AppInfoService.getInstance()
        val version = appInfoService.versionName
        tipsTv.text = getString(R.string.kf_permission_manager_tips, version)

        // Each row is inflated with attachToRoot false and then added explicitly. Its children are
        // found by id inside the inflated row, so every row's views stay separate.
        for (item in permissions) {
            val linearLayout = findViewById<LinearLayout>(R.id.permissionItemsLayout)
            val view = layoutInflater.inflate(
                R.layout.layout_settings_permission_item,
                findViewById<LinearLayout>(R.id.permissionItemsLayout),
                false
            )
            view.findViewById<KfTextView>(com.peltelin.huanghexing.driver.R.id.titleView)?.text = item.name
            view.findViewById<KfTextView>(com.peltelin.huanghexing.driver.R.id.descView)?.text = item.desc
            view.findViewById<KfTextView>(com.peltelin.huanghexing.driver.R.id.statusView)?.setOnClickListener {
                // The label text read here is whatever refreshPermissionGrantState last set, so
                // the tracked status is the state shown on screen, not a fresh check.
                val status = (it as KfTextView).text?.toString()
                trackClick(item.name, status)
                goToTargetSettingsPage(item)
            }
            linearLayout.addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    private fun goToTargetSettingsPage(item: PermissionItem) {
        when {
            // Both isToggle and the key must match. An item with a kf.* key but isToggle false
            // would fall through to the else branch.
            item.isToggle && KF_PERMISSION_FLOAT_WINDOW == item.permission -> {
                goToFloatWindowSettingsPage()
            }
            item.isToggle && KF_PERMISSION_NOTIFICATION == item.permission -> {
                goToNotificationSettingsPage()
            }
            else -> {
                goToSystemPermissionSettingsPage(item)
            }
        }
    }

    private fun goToFloatWindowSettingsPage() {
        FloatWindowService.getInstance().openSettings(null)
    }

    private fun goToNotificationSettingsPage() {
        // The lambda shows a toast. When it runs is decided by NotificationHelper.openSettings.
        NotificationHelper.openSettings(this) {
            ToastService.getInstance().showToast("跳转失败，请前往设置开启通知开关")
        }
    }

    private fun goToSystemPermissionSettingsPage(item: PermissionItem) {
        MainThreadHelper.runOnMainThread(
            this
        ) { ToastService.getInstance().showToast("跳转失败，请前往设置开启" + item.name + "权限") }
    }

    override fun onStart() {
        super.onStart()
        refreshPermissionGrantState()
    }

    // Updates each item's status label and reports the shown status
    private fun refreshPermissionGrantState() {
        // getChildAt(index) assumes permissionItemsLayout holds only the rows added in onCreate,
        // in the same order. A static child in the layout would shift every lookup by one.
        for ((index, item) in permissions.withIndex()) {
            val statusView =
                findViewById<LinearLayout>(R.id.permissionItemsLayout).getChildAt(index)
                    .findViewById<TextView>(com.peltelin.huanghexing.driver.R.id.statusView)

            val isGranted: Boolean = when {
                item.isToggle && KF_PERMISSION_FLOAT_WINDOW == item.permission -> {
                    // Asks for the overlay permission once per screen while it is missing
                    FloatWindowService.getInstance().isGranted.also { isGranted ->
                        if (!isGranted && !overlayRequested) {
                            overlayRequested = true
                            FloatWindowService.getInstance().requestPermission()
                        }
                    }
                }

                item.isToggle && KF_PERMISSION_NOTIFICATION == item.permission -> {
                    // Notification state comes from NotificationHelper, not from
                    // checkSelfPermission, so this item is never passed to ContextCompat.
                    NotificationHelper.isEnabled
                }

                else -> {
                    // ACCESS_BACKGROUND_LOCATION reaches this check only on API 29 and up, because
                    // it is added to the list only there.
                    ContextCompat.checkSelfPermission(
                        this,
                        item.permission
                    ) == PackageManager.PERMISSION_GRANTED
                }
            }

            // The label is set on every onStart, so returning from a settings page updates the row
            // without rebuilding the list.
            statusView.text = ResourceUtils.getString(
                if (isGranted) R.string.opened_already else R.string.closed_already
            )

            PermissionTracker.trackStatus(item.name, statusView.text.toString())
        }
    }

    /**
     * isToggle defaults to false. Only the overlay and notification entries set it to true, and
     * they are routed to their own handlers.
     */
    private class PermissionItem(
        val permission: String,
        val name: String,
        val desc: String,
        val isToggle: Boolean = false
    )
}
