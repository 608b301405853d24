package com.peltelin.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.didi.sdk.business.modesettings.ModeSettingsActivity
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didi.sdk.business.statedetect.StateDetectActivity
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.business.view.WebPageActivity
import com.didi.sdk.foundation.map.HotMapActivity
import com.didi.unifylogin.api.LoginApi
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity
import com.peltelin.driver.settings.NotificationSettingsActivity
import com.peltelin.driver.settings.PermissionManageActivity
import com.peltelin.driver.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SchemeManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One SchemeManager instance is shared by every test in the class.
     */
    private val schemes = SchemeManager.getInstance()

    /**
     * Returns null when the link started nothing, which is how the tests assert that a route was
     * refused.
     */
    private fun open(link: String, context: Context? = app): Intent? {
        schemes.processSchemeUri(context, Uri.parse(link))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachRouteOpensItsTarget() {
        // A live page of this run is the top Activity that some routes start from.
        Robolectric.buildActivity(SettingsActivity::class.java).create()
        // Clearing the recorded starts means none made while creating the activity can be mistaken
        // for a route's own start.
        shadowOf(app).clearNextStartedActivities()
        // The link is passed as the assertion message, so a failure names the route that went
        // wrong.
        mapOf(
            "hh://home/caroutcheck" to StateDetectActivity::class.java,
            "hh://setting/notificationmanager" to NotificationSettingsActivity::class.java,
            "hh://setting/permissionmanager" to PermissionManageActivity::class.java,
            "hh://permis_settings" to PermissionManageActivity::class.java,
            "hh://home/setting" to SettingsActivity::class.java,
            "hh://home/message" to MsgBoxActivity::class.java,
            "hh://modesetting" to ModeSettingsActivity::class.java,
            "hh://orderpickhall" to OrderSelectorActivity::class.java,
            "hh://heatmap" to HotMapActivity::class.java
        ).forEach { (link, target) -> assertEquals(link, target.name, open(link)?.component?.className) }

        // scene is read as an int into params_scene and oid as a string into params_oid.
        val order = open("hh://order?scene=2&oid=42")!!
        assertEquals(TripEndActivity::class.java.name, order.component?.className)
        assertEquals(2, order.getIntExtra("params_scene", -1))
        assertEquals("42", order.getStringExtra("params_oid"))
        // Without scene, the order route starts nothing.
        assertNull(open("hh://order?oid=42"))

        // The url is percent-encoded once inside the query, and the extra must come back decoded
        // exactly once, so the target keeps its own + and %25.
        val web = open("hh://web?url=" + Uri.encode("https://host.test/a?b=1+2%25"))!!
        assertEquals(WebPageActivity::class.java.name, web.component?.className)
        assertEquals("https://host.test/a?b=1+2%25", web.getStringExtra(WebPageActivity.EXTRA_URL))
        // These two routes open system settings by action rather than by component.
        assertEquals(Settings.ACTION_SETTINGS, open("hh://UIApplicationOpenSettingsURLString")?.action)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, open("hh://loc_toggle_page")?.action)
        // Both home/qrscan and an empty link start nothing.
        assertNull(open("hh://home/qrscan"))
        assertNull(open(""))
    }

    @Test
    fun homeOpensOnlyWhenLoggedInAndNothingIsResumed() {
        // Pausing any screen an earlier test left resumed makes the first check run with nothing
        // resumed.
        BaseRawActivity.getResumedActivity()?.let { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }
        assertNull(open("hh://home/main"))
        // Signing in lets home/main open MainActivity while no screen is resumed.
        LoginApi.getStore().signIn("13800000000", "7", 1)
        assertEquals(MainActivity::class.java.name, open("hh://home/main")?.component?.className)
        // Once a screen is resumed, home/main is refused even though the user is signed in.
        val resumed = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        assertNull(open("hh://home/main"))
        // Signing out and pausing the screen undo this test's changes to shared state.
        LoginApi.getStore().clear()
        resumed.pause()
    }

    @Test
    fun unknownPathIsRewrittenFromTheOldSchemeOrToasts() {
        // commit writes synchronously, so the scheme mapping is in place before the link is
        // opened.
        app.getSharedPreferences("page_jump", Context.MODE_PRIVATE).edit()
            .putString("old_scheme", "old").putString("new_scheme", "new").commit()
        // An unknown path under the old scheme becomes an ACTION_VIEW Intent with the scheme
        // replaced, the path and query kept, and the package limited to this app.
        val view = open("old://promo/page?x=1")!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("new://promo/page?x=1", view.dataString)
        assertEquals(app.packageName, view.`package`)

        // checkActivities(true) makes the shadow fail any start that no activity resolves, so the
        // rewritten link has nowhere to go and the manager shows cannot_click_this_item instead.
        shadowOf(app).checkActivities(true)
        assertNull(open("old://promo/page"))
        assertEquals(app.getString(R.string.cannot_click_this_item), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun handleSchemeAndIsProcessSchemeUri() {
        val activity: Activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // With type 0, the https link is opened in WebPageActivity from the activity that was
        // passed in.
        schemes.handleScheme(activity, 0, "https://host.test/page", "Title")
        assertEquals(WebPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        schemes.handleScheme(activity, 1, "hh://home/setting", null)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // isProcessSchemeUri must claim these hosts and paths, and it must reject both promo/page
        // and an empty link.
        listOf("chuche", "web", "order", "setting/navigation", "UIApplicationOpenSettingsURLString")
            .forEach { assertTrue(it, schemes.isProcessSchemeUri(Uri.parse("hh://$it"))) }
        assertFalse(schemes.isProcessSchemeUri(Uri.parse("hh://promo/page")))
        assertFalse(schemes.isProcessSchemeUri(Uri.parse("")))
    }
}
