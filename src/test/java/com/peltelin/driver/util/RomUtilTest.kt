/*
 * Robolectric tests of RomUtil and BrandUtil. detect clears RomUtil's cached name and version and
 * rewrites Build fields by reflection, so the next lookup sees the new device data. The first test
 * shows that a later Build change without clearing is ignored. The second follows the overlay
 * prompt to the settings screen and its result. It then expects the notification prompt to appear
 * three times over four requests. The third checks brand strings and values taken from AppConfig.
 */
package com.peltelin.driver.util

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.view.dialog.base.AbsDialogFragment
import com.peltelin.driver.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class RomUtilTest {

    private fun detect(display: String, manufacturer: String) {
        // Both cached fields must be nulled; the last assertion of the first test shows that
        // otherwise the earlier answer would be returned.
        ReflectionHelpers.setStaticField(RomUtil::class.java, "romName", null)
        ReflectionHelpers.setStaticField(RomUtil::class.java, "romVersion", null)
        ReflectionHelpers.setStaticField(Build::class.java, "DISPLAY", display)
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", manufacturer)
    }

    @Test
    fun detectsRomFromDisplayOrManufacturerOnce() {
        detect("Flyme 9.2.3.0A", "Meizu")
        assertEquals(RomUtil.FLYME, RomUtil.getRomName())
        assertEquals("Flyme 9.2.3.0A", RomUtil.getRomVersion())
        assertTrue(RomUtil.isFlyme())
        detect("QKQ1.200830", "360")
        assertTrue(RomUtil.isQiku())
        // This display string has no version form the first one had, so isQiku is expected true
        // and the version falls back to Build.UNKNOWN.
        assertEquals(Build.UNKNOWN, RomUtil.getRomVersion())
        // The first answer is kept for the process.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "samsung")
        // Only Build.MANUFACTURER changed and the caches were not cleared, so the ROM stays as
        // detected before.
        assertFalse(RomUtil.isRom(RomUtil.SAMSUNG))
    }

    @Test
    fun overlayPromptOpensSettingsThenNotificationPromptAtMostThreeTimes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<AbsDialogFragment>().lastOrNull { it.isAdded }
        fun click(index: Int) {
            // Clicks a button on the newest added dialog, then idles the looper so the click's
            // effects run before the next check.
            dialog()!!.getButtonByIndex(index)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(RomUtil.canDrawOverlays(activity))
        var granted = 0
        val callback = RomUtil.OverlayCallback { granted++ }

        RomUtil.requestOverlayPermission(activity, "请开启悬浮窗", true, callback)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请开启悬浮窗", dialog()!!.getTitleView()!!.text)
        click(0)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.action)
        assertEquals(RomUtil.REQUEST_CODE_OVERLAY, settings.requestCode)
        // A result with another request code must not fire the callback; the REQUEST_CODE_OVERLAY
        // result is expected to raise granted to 1.
        RomUtil.onActivityResult(activity, 1, 0, null)
        RomUtil.onActivityResult(activity, RomUtil.REQUEST_CODE_OVERLAY, 0, null)
        assertEquals(1, granted)

        // With notifications off, dismissing the overlay dialog with button 1 may bring up the
        // notification prompt, which is titled with the app name.
        shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val title = activity.getString(com.peltelin.driver.R.string.main_dialog_title, AppConfig.APP_NAME)
        var prompts = 0
        repeat(4) {
            RomUtil.requestOverlayPermission(activity, "请开启悬浮窗", true, callback)
            shadowOf(Looper.getMainLooper()).idle()
            click(1)
            // The notification dialog is told apart from the overlay dialog by its title.
            if (dialog()?.getTitleView()?.text == title) {
                prompts++
                if (it == 0) {
                    // In the first round, button 0 must open the app notification settings; later
                    // rounds dismiss the prompt with button 1.
                    click(0)
                    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
                } else {
                    click(1)
                }
            }
        }
        // Four requests give three notification prompts: the fourth round shows none, and no
        // dialog stays added afterwards.
        assertEquals(3, prompts)
        assertNull(dialog())
    }

    @Test
    fun brandValuesComeFromTheAppConfigAndRomNames() {
        assertEquals(listOf("MIUI", "QIKU", "EMUI", "FLYME", "SMARTISAN"), listOf(BrandUtil.getMiuiBrand(),
            BrandUtil.getQikuBrand(), BrandUtil.getEmuiBrand(), BrandUtil.getFlymeBrand(), BrandUtil.getSmartisanBrand()))
        assertEquals(AppConfig.BUSINESS_ID, BrandUtil.getPlatform())
        // SERVICE_CODE is held as a string and is expected back from getServiceId as an int.
        assertEquals(AppConfig.SERVICE_CODE.toInt(), BrandUtil.getServiceId())
        assertEquals(AppConfig.APP_NAME, BrandUtil.getBrandName("other"))
    }
}
