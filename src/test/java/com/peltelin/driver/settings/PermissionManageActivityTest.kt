/*
 * Robolectric tests of the permission management screen. The first test opens it through
 * PermissionService and checks that it starts as a new task. It then grants overlay and camera and
 * expects six rows in a fixed order with closed or open status, re-read on restart. Taps on a
 * row's status open the overlay or notification settings, or show a toast. The second test shows
 * that a missing overlay grant brings up a single dialog fragment, and resuming the screen does
 * not add another.
 */
package com.peltelin.driver.settings

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.view.dialog.base.AbsDialogFragment
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionManageActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun LinearLayout.text(row: Int, id: Int) =
        getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun listsItemsWithTheirGrantStateAndRoutesTaps() {
        PermissionService.getInstance().openPermissionPage(app, "")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PermissionManageActivity::class.java.name, intent.component!!.className)
        // Masking keeps only the new-task bit, so other flags do not fail the check; Android needs
        // that bit to start an activity from the application context passed above.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(PermissionManageActivity::class.java, intent).setup()
        val activity = controller.get()
        val items = activity.findViewById<LinearLayout>(R.id.permissionItemsLayout)
        val title = com.peltelin.huanghexing.driver.R.id.titleView
        val status = com.peltelin.huanghexing.driver.R.id.statusView
        // Background location follows foreground location on Q and later.
        assertEquals(listOf("位置信息", "后台位置信息", "麦克风", "相机", "悬浮窗", "通知"),
            (0 until items.childCount).map { items.text(it, title) })
        // Only camera was granted among the runtime permissions, so location, background location
        // and microphone read closed; overlay is granted through ShadowSettings, and the
        // notification row reads open without any setup here.
        assertEquals(listOf("已关闭", "已关闭", "已关闭", "已开启", "已开启", "已开启"),
            (0 until items.childCount).map { items.text(it, status) })

        // The state is read again each time the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The controller stops and restarts the same activity rather than building a new one, so
        // the rows must be refreshed in place.
        controller.pause().stop().restart().start().resume()
        assertEquals("已开启", items.text(2, status))

        items.getChildAt(4).findViewById<TextView>(status).performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        items.getChildAt(5).findViewById<TextView>(status).performClick()
        // The notification settings intent is expected from the activity, not from the application
        // as the overlay one was.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        items.getChildAt(0).findViewById<TextView>(status).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The location tap ends in a toast instead of a started activity, and idling the looper
        // lets the toast be shown before it is read.
        assertEquals("跳转失败，请前往设置开启位置信息权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun missingOverlayIsAskedForOncePerScreen() {
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(PermissionManageActivity::class.java).setup()
        // Counts dialog fragments held by the activity's fragment manager.
        fun prompts() = controller.get().supportFragmentManager.fragments.count { it is AbsDialogFragment }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, prompts())
        // back from the settings page without granting
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The count is still one after returning without granting, so the prompt is not shown
        // again for the same screen.
        assertEquals(1, prompts())
    }
}
