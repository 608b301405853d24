/*
 * Robolectric tests for the serial order card. Each case puts a BroadOrder in the shared order
 * cache, builds the view in a FragmentActivity, attaches a presenter and shows the order. The
 * confirm button counts down the order's wait in seconds, and the tests move the main looper's
 * clock forward to drive it. Closing the card is seen through broadcasts carrying the order id,
 * collected from the shadow application, and the cached order is expected to be cleared.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.FlavorBroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SerialOrderViewTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance of the test class for each test, so each test gets a fresh
     * activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(oid: String, wait: Int): android.view.View {
        val order = BroadOrder().apply { mOid = oid; mConfirmPlayTxt = "To the airport"; mTWait = wait }
        BroadOrderManager.getInstance().orderCache.order = order
        val view = SerialOrderView(activity, FrameLayout(activity))
        view.onCreate()
        val root = view.getView()
        SerialOrderPresenter(view)
        view.showSerialView(order)
        return root
    }

    private fun hidden(): List<String?> = shadowOf(app).broadcastIntents
        .filter { it.action == FlavorBroadOrderManager.SERIAL_RECEIVED_VIEW_HIDE }
        .map { it.getStringExtra(FlavorBroadOrderManager.SERIAL_STRIVE_OID) }

    /**
     * idleFor moves the main looper's clock forward and runs the delayed posts that fall due, so
     * the one-second ticks happen without real waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun showsTheOrderCountsDownAndConfirmsAtZero() {
        val root = show("s1", 2)
        val confirm = root.findViewById<TextView>(R.id.btn_confirm)
        assertEquals("s1\nTo the airport", root.findViewById<TextView>(R.id.serial_card).text.toString())
        assertEquals("取消订单", root.findViewById<TextView>(R.id.btn_cancel).text.toString())
        // A wait of 2 shows 2 seconds, and after 1 s it shows 1; the card is not hidden until the
        // count reaches zero at 2 s.
        assertEquals("接单(2秒)", confirm.text.toString())
        idle(1)
        assertEquals("接单(1秒)", confirm.text.toString())
        assertTrue(hidden().isEmpty())
        idle(1)
        assertEquals(listOf("s1"), hidden())
        assertNull(BroadOrderManager.getInstance().orderCache.order)
    }

    @Test
    fun longWaitsShowMinutesAndClicksReachThePresenter() {
        val root = show("s2", 75)
        // A wait of 75 seconds is shown as 1 minute 15 seconds.
        assertEquals("接单(1分15秒)", root.findViewById<TextView>(R.id.btn_confirm).text.toString())
        root.findViewById<TextView>(R.id.btn_cancel).performClick()
        // Cancel hides the card once; idling 100 s, far past the countdown, must add no second
        // broadcast for s2.
        idle(100)
        assertEquals(listOf("s2"), hidden())

        show("s3", 5).findViewById<TextView>(R.id.btn_confirm).performClick()
        idle(10)
        // Confirming s3 adds its own hide broadcast after s2's, and only one.
        assertEquals(listOf("s2", "s3"), hidden())
    }

    @Test(expected = IllegalArgumentException::class)
    fun needsAFragmentActivity() {
        // The application context is not a FragmentActivity, so onCreate must throw
        // IllegalArgumentException.
        SerialOrderView(app, null).onCreate()
    }
}
