/*
 * Checks the floating window's size and default icon position against the display metrics. It also
 * checks the two dock tracking events logged under OmegaSDK.
 */
package com.didi.sdk.business.assistantwindow

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FlavorAssistantWindowTest {

    @Test
    fun windowGeometryAndDockTracking() {
        val context = RuntimeEnvironment.getApplication()
        val metrics = context.resources.displayMetrics
        // 70 dp rounded to whole pixels: 70 at density 1.0 and 140 at 2.0, used for both width and
        // height.
        val size = (70 * metrics.density + 0.5f).toInt()
        assertEquals(size, FlavorAssistantWindow.getFloatViewWidth(context))
        assertEquals(size, FlavorAssistantWindow.getFloatViewHeight(context))
        // Two thirds of the screen height using integer division; for example, 800 pixels gives
        // 533.
        assertEquals(metrics.heightPixels * 2 / 3, FlavorAssistantWindow.DEFAULT_GUARD_ICON_Y)

        AssistantWindowOmegaUtil.trackDockCheck("home", "1")
        AssistantWindowOmegaUtil.trackDockSwitch("order", "0")
        val events = ShadowLog.getLogsForTag("OmegaSDK").map { it.msg }
        // Exactly these two lines are expected, in call order, with the arguments named page and
        // dock_status.
        assertEquals(listOf("hh_dri_dock_ck {page=home, dock_status=1}", "hh_dri_dock_sw {page=order, dock_status=0}"), events)
    }
}
