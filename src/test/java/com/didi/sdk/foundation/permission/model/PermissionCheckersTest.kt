/*
 * Drives the permission checkers the way a user would: a checker sends a request through the
 * activity, answer() replays the system's result, and click() presses a button on whatever dialog
 * fragment the checker shows. The callback appends "granted X" or "denied X" to answers, so each
 * test can see when a result is reported relative to its dialogs. Tests also search the messages
 * logged under one log tag for "event=N, content=M" pairs. Each helper idles the main looper
 * afterwards, so posted dialog and callback work runs before the next assertion.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.view.dialog.base.AbsDialogFragment
import com.didichuxing.apollo.sdk.ApolloService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionCheckersTest {

    /**
     * Rebuilt before each test, so no test inherits a pending request or a dialog from another.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Kept in call order; tests check either the whole list or only its last entry.
     */
    private val answers = ArrayList<String>()
    private val callback = object : PermissionServiceProvider.RequestCallback {
        override fun onGranted(permission: PermissionServiceProvider.Permission) {
            answers.add("granted " + permission.getString())
        }

        override fun onDenied(permission: PermissionServiceProvider.Permission) {
            answers.add("denied " + permission.getString())
        }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Answers the last runtime permission request the way the system does. */
    private fun answer(granted: Boolean) {
        // Only valid after a request has been made; with none, lastRequestedPermission is null and
        // the next line fails.
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Uses the same extras the framework uses for runtime permission results, with one result
        // code per requested name; for example, two names denied give [DENIED, DENIED].
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        // Dispatching under the last request's requestCode routes the result to that request's
        // handler.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
            android.app.Activity.RESULT_OK, data)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the last dialog fragment that is still added, so a dismissed dialog reads as null and
     * assertNull(dialog()) means nothing is showing.
     */
    private fun dialog(): AbsDialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().lastOrNull { it.isAdded }

    /** Clicks the confirm (index 0) or cancel (index 1) button of the shown dialog. */
    private fun click(confirm: Boolean) {
        // Fails with a null pointer if no dialog is showing or the index has no button.
        dialog()!!.getButtonByIndex(if (confirm) 0 else 1)!!.performClick()
        idle()
    }

    /**
     * Joins every message logged under this tag, so tests can look for "event=N, content=M"
     * substrings anywhere in it.
     */
    private fun omegaLogs() = ShadowLog.getLogsForTag("OmegaSDK").joinToString("\n") { it.msg }

    @Test
    fun grantedPermissionIsReportedWithoutAsking() {
        // The permission is already granted, so the callback fires at once; the null
        // lastRequestedPermission shows that no system request was made.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        CameraPermission.get().requestPermission(activity, CameraPermission.get().getOnScanCode(), callback)
        assertEquals(listOf("granted " + Manifest.permission.CAMERA), answers)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun cameraDeniedOffersRetryOrNotOpen() {
        val camera = CameraPermission.get()
        camera.requestPermission(activity, camera.getOnH5TakePic(), callback)
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // For the camera a denial reports nothing yet; it only brings up a dialog whose first
        // button asks again.
        answer(false)
        assertTrue(answers.isEmpty())
        assertEquals("去开启", dialog()!!.getButtonByIndex(0)!!.text)
        // Confirm sends a new system request, so the following grant resolves the first call as
        // granted.
        click(confirm = true)
        answer(true)
        assertEquals(listOf("granted " + Manifest.permission.CAMERA), answers)
        camera.requestPermission(activity, camera.getOnH5TakePic(), callback)
        answer(false)
        // Pressing cancel on the dialog is what finally reports the denial.
        click(confirm = false)
        assertEquals("denied " + Manifest.permission.CAMERA, answers.last())
    }

    @Test
    fun sdCardShowsWhyWhileAskingAndDismissesIt() {
        val sdCard = SdCardPermission.get()
        sdCard.requestPermission(activity, sdCard.getOnScanQrCode(), callback)
        // The explanation dialog is shown while the system request is still pending, and the grant
        // that answers the request also dismisses it.
        idle()
        assertEquals("存储权限使用说明", dialog()!!.getTitleView()!!.text)
        answer(true)
        assertNull(dialog())
        assertEquals(listOf("granted " + Manifest.permission.WRITE_EXTERNAL_STORAGE), answers)
        sdCard.requestPermission(activity, sdCard.getOnH5TakePic(), callback)
        // Unlike the camera, storage reports the denial at once and then shows the not-enabled
        // dialog.
        answer(false)
        assertEquals("denied " + Manifest.permission.WRITE_EXTERNAL_STORAGE, answers.last())
        assertEquals("存储权限未开启", dialog()!!.getTitleView()!!.text)
    }

    @Test
    fun phoneInfoDeniedReportsThenOffersRetry() {
        val phone = PhoneInfoPermission.get()
        phone.requestPermission(activity, phone.getOnH5Take(), callback)
        idle()
        // Phone info reports the denial first, then shows a dialog whose confirm asks for the same
        // permission again; a grant then appends "granted" and closes the dialog.
        answer(false)
        assertEquals(listOf("denied " + Manifest.permission.READ_PHONE_STATE), answers)
        assertEquals("设备信息权限未开启", dialog()!!.getTitleView()!!.text)
        click(confirm = true)
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        answer(true)
        assertEquals("granted " + Manifest.permission.READ_PHONE_STATE, answers.last())
        assertNull(dialog())
    }

    @Test
    fun micDeniedShowsTripDialogTimedByTheToggleAndGrantClearsIt() {
        // The toggle's params hold the config as a JSON string inside the JSON, setting the
        // microphone no-response time to 45; refresh reloads the settings file before the checker
        // reads it.
        File(activity.filesDir, ApolloService.SETTINGS_FILE).writeText(
            """{"driver_audio_record_config": {"allow": true, "params": {"config": "{\"microphone_no_response_time\":45}"}}}""")
        ApolloService.refresh()
        val record = RecordPermission.getInstance()
        record.requestPermission(activity, record.getOnStartRecord(), callback)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(false)
        assertEquals(listOf("denied " + Manifest.permission.RECORD_AUDIO), answers)
        assertEquals("麦克风权限未开启", dialog()!!.getTitleView()!!.text)
        // After the denial the log holds event 12 with content 2, written as the dialog appears.
        assertTrue(omegaLogs().contains("event=12, content=2"))
        // Left unanswered, the dialog reports its timeout after the toggle's 45 s, not the default 180 s.
        var seconds = 0
        // Each round moves the looper clock one second ahead and sleeps briefly, so work posted
        // from other threads can land; seconds counts simulated time and stops at 180 even if no
        // timeout is logged. A 45 s timeout ends the loop near 45, inside the asserted 45..60.
        while (!omegaLogs().contains("event=12, content=5") && seconds < 180) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            seconds++
        }
        assertTrue("timed out after $seconds s", seconds in 45..60)
        // A new request that is granted reports "granted" and clears the dialog left by the
        // denial.
        record.requestPermission(activity, record.getOnStartRecord(), callback)
        answer(true)
        assertEquals("granted " + Manifest.permission.RECORD_AUDIO, answers.last())
        assertNull(dialog())
    }

    @Test
    fun micDialogGoesToSettingsWithoutTimeoutAndReportsState() {
        val record = RecordPermission.getInstance()
        record.requestPermission(activity, record.getOnStartRecord(), callback)
        answer(false)
        click(confirm = true)
        // On the microphone dialog, confirm opens the app's details settings screen for a result
        // instead of asking again.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Returning from settings with the permission now granted is enough for the checker to
        // report "granted".
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_OK, Intent())
        idle()
        assertEquals("granted " + Manifest.permission.RECORD_AUDIO, answers.last())
        // Three simulated minutes pass the 180 s default, yet no timeout (content 5) is logged
        // once the user has gone to settings, while content 4 has been logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertTrue(omegaLogs().contains("event=12, content=4"))
        assertTrue(!omegaLogs().contains("event=12, content=5"))
    }

    @Test
    fun micOnListeningOrderTakesDriverOffline() {
        val record = RecordPermission.getInstance()
        // On the listening-order path a denial also sets the online state to
        // OnlineStateServiceProvider.default(). The dialog logs event 7 instead of 12, with
        // content 2 when shown and 3 after cancel.
        record.requestPermission(activity, record.getOnListeningOrder(), callback)
        answer(false)
        assertEquals(OnlineStateServiceProvider.default(), OnlineStateService.getInstance().status)
        assertTrue(omegaLogs().contains("event=7, content=2"))
        click(confirm = false)
        assertTrue(omegaLogs().contains("event=7, content=3"))
        record.requestPermission(activity, record.getOnListeningOrder(), callback)
        answer(true)
        assertEquals("granted " + Manifest.permission.RECORD_AUDIO, answers.last())
    }
}
