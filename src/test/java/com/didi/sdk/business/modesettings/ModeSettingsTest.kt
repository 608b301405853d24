/*
 * Drives the ModeSettings singleton as a store fed by a parsed ListenModeResponse, then tests the
 * ModeSettingsConstants helpers. One test takes a response through update, the saved copy read
 * back by loadResponseFromSp, cache clearing and a null update, checking which fields are derived
 * and which fall back to defaults. The other checks the API url against the backend stub, and the
 * status-bar colour and light flag applied to and restored on an activity.
 */
package com.didi.sdk.business.modesettings

import android.graphics.Color
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.business.view.BaseRawActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class ModeSettingsTest {

    /**
     * The fixture holds a real_order section and an unparsable dest_lng ("bad"), so the test can
     * see how each is turned into store fields.
     */
    private val json = """{"errno":0,"data":{"other_data":{"auto_grab_flag":1,"receive_level_type":5},
        "real_order":{"items":{"real_dest":{"dest_set_box_data":{"addr_info":{"value":
        {"dest_name":"Airport","dest_address":"T2","dest_lat":"39.9","dest_lng":"bad"}}}}}}}}"""

    @Test
    fun responseUpdatesStoreAndResetClearsIt() {
        val settings = ModeSettings.getInstance()
        settings.updateResponse(Gson().fromJson(json, ListenModeResponse::class.java))
        // The JSON has no order-mode field, yet orderMode reads 1, so it is derived from the
        // response contents.
        assertEquals(1, settings.orderMode)
        assertEquals(1, settings.autoGrabFlag)
        assertEquals(5, settings.receiveLevelsType)
        assertEquals("Airport", settings.destName)
        assertEquals("T2", settings.destAddress)
        assertEquals(39.9, settings.destLat, 0.0)
        // The unparsable longitude becomes 0.0 instead of throwing, while the latitude string
        // parses to 39.9.
        assertEquals(0.0, settings.destLng, 0.0)
        // The saved copy round-trips the nested destination name, showing that updateResponse also
        // persisted the response.
        assertEquals("Airport", settings.loadResponseFromSp()!!.realDest!!.destSetBoxData.addrInfo.value.destName)

        // While a response is held, setOrderMode(4) leaves orderMode at 1, because the value comes
        // from the response and not from the setter.
        settings.setOrderMode(4)
        assertEquals(1, settings.orderMode)
        settings.clearCache()
        assertNull(settings.loadResponseFromSp())

        // A null response resets the fields: orderMode to DEFAULT_ORDER_MODE, destName to an empty
        // string and orderAssignGrab to -1, while autoGrabFlag reads 1 afterwards.
        settings.updateResponse(null)
        assertEquals(ModeSettings.DEFAULT_ORDER_MODE, settings.orderMode)
        assertEquals("", settings.destName)
        assertEquals(-1, settings.orderAssignGrab)
        assertEquals(1, settings.autoGrabFlag)

        // With no response held the setter is honoured, in contrast with the earlier
        // setOrderMode(4).
        settings.setOrderMode(2)
        assertNull(settings.response)
        assertEquals(2, settings.orderMode)
    }

    @Test
    fun constantsPointAtBackendAndStyleStatusBar() {
        val server = BackendStub.start(RuntimeEnvironment.getApplication())
        // getApiUrl must be built on the stub's url, so the stub has to be started before the
        // call.
        assertTrue(ModeSettingsConstants.getApiUrl().startsWith(server.url()))
        val activity = Robolectric.buildActivity(BaseRawActivity::class.java).setup().get()
        ModeSettingsConstants.adjustStatusBarStyle(activity)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        // Restoring the style sets the status bar back to transparent, not to the colour it had
        // before.
        ModeSettingsConstants.restoreStatusBarStyle(activity)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    }
}
