/*
 * Covers OrderSelectorActivity and the ways into it. The first test follows actionStart's intent
 * into the activity, checks the single tab and the page it shows, and checks that the back button
 * finishes the activity. The second test checks tab text sizes on selection and that touch-down
 * times reach InstantOrderListViewModel. The remaining tests check that OrderSelectorManager
 * reaches the activity through the registered provider and that CyborgDiversionInfo falls back to
 * a default refresh interval.
 */
package com.didi.sdk.business.orderselector.view

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.orderselector.OrderSelectorManager
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderSelectorActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun actionStartShowsTheTabAndItsPageAndBackFinishes() {
        // With a null argument the start is recorded on the application's shadow.
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context that is
        // not an activity.
        OrderSelectorActivity.actionStart(null)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OrderSelectorActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // The captured intent is reused to build the activity, so the activity under test sees
        // exactly what actionStart sent.
        val activity = Robolectric.buildActivity(OrderSelectorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabBar)
        assertEquals(1, tabs.tabCount)
        assertEquals("订单", tabs.getTabAt(0)!!.text)
        // The page's selectorData view shows the same label as the only tab, which ties the page
        // to that tab.
        assertEquals("订单", activity.findViewById<TextView>(R.id.selectorData).text.toString())

        activity.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabTextStylesFollowSelectionAndTouchDownReachesTheDispatchers() {
        val activity = Robolectric.buildActivity(OrderSelectorActivity::class.java).setup().get()
        val tab = activity.findViewById<TabLayout>(R.id.tabBar).getTabAt(0)!!
        // The tab's label is taken as the first TextView child of the tab's view.
        val text = (0 until tab.view.childCount).map { tab.view.getChildAt(it) }.first { it is TextView } as TextView
        val res = activity.resources

        // Selection and unselection are called directly, and the text size switches between the
        // _36_dp and _32_dp dimensions, compared with a 0.01 tolerance.
        activity.onTabSelected(tab)
        assertEquals(res.getDimension(R.dimen._36_dp), text.textSize, 0.01f)
        activity.onTabUnselected(tab)
        assertEquals(res.getDimension(R.dimen._32_dp), text.textSize, 0.01f)

        // ViewModelProvider with the activity as owner returns the view model instance the
        // activity already holds in that scope.
        val model = ViewModelProvider(activity).get(InstantOrderListViewModel::class.java)
        // Only ACTION_DOWN is recorded: the down event at time 1234 is kept, and the later move at
        // 5678 does not replace it.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 1234, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 5678, MotionEvent.ACTION_MOVE, 2f, 2f, 0))
        assertEquals(1234L, model.lastTouchTime)
    }

    @Test
    fun managerReachesTheRegisteredProvider() {
        val data = OrderSelectorManager.getInstance().orderSelectorData
        // The manager's data comes from the registered provider, with one tab carrying the same
        // label as the activity's tab.
        assertEquals(listOf("订单"), data.tabs.map { it.name })

        // Showing the selector through the manager with the application as context starts
        // OrderSelectorActivity, which is read from the application's shadow.
        OrderSelectorManager.getInstance().showOrderSelector(0, app, "test", null, null, null)
        assertEquals(OrderSelectorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun refreshIntervalFallsBackBelowTenSeconds() {
        val info = OrderSelectorServiceProvider.CyborgDiversionInfo()
        // An interval of 10 seconds gives 10_000 ms; 9 is below ten and falls back to
        // DEFAULT_REFRESH_INTERVAL_MILLIS.
        info.refreshIntervalInSeconds = 10
        assertEquals(10_000L, info.refreshIntervalMillis)
        info.refreshIntervalInSeconds = 9
        assertEquals(OrderSelectorServiceProvider.DEFAULT_REFRESH_INTERVAL_MILLIS, info.refreshIntervalMillis)
    }
}
