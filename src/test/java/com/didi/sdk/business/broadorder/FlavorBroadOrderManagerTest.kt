/*
 * Covers FlavorBroadOrderManager's hooks for showing offered orders, resolving pull responses and
 * moving an accepted order to serving, as well as BroadOrderRecovery and two tracking helpers. The
 * broad-order cache and the serving lock live in shared singletons, so both are reset before each
 * case. Results are seen through Robolectric's record of started activities and sent broadcasts.
 * awaitBroadcast polls for broadcasts that come after background work, and drainStarted empties
 * the started-activity queue so a later null check sees only new starts.
 */
package com.didi.sdk.business.broadorder

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.constants.ServingConstants
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.broadorder.model.TopSpeedInfo
import com.didi.sdk.business.broadorder.track.BroadOrderBizOmegaUtil
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didi.sdk.foundation.tools.ToolsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stub.backend.BackendStub
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlavorBroadOrderManagerTest {
    /**
     * Getters rather than stored values, so each use reads the current application and singletons.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val cache get() = BroadOrderManager.getInstance().orderCache
    private val serving get() = OrderServingService.getInstance()

    private fun order(oid: String, topSpeed: Boolean = false) = BroadOrder().apply {
        mOid = oid; mPushToken = "token-$oid"; isTopSpeedOrder = topSpeed
    }

    /**
     * Returns the most recent broadcast with this action, or null if none was sent.
     */
    private fun lastBroadcast(action: String): Intent? = shadowOf(app).broadcastIntents.lastOrNull { it.action == action }

    /**
     * Checks, then sleeps 20 ms and idles the main looper, up to 250 times, about five seconds,
     * before failing.
     */
    private fun awaitBroadcast(action: String): Intent {
        repeat(250) {
            lastBroadcast(action)?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no broadcast $action")
    }

    private fun drainStarted() {
        // nextStartedActivity removes the entry it returns, so looping until null empties the
        // queue.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @Before
    fun setUp() {
        cache.order = null
        serving.setOrderLocked(false)
    }

    @Test
    fun hooksTellSelectorOrdersShowOrdersAndResolvePullResponses() {
        assertTrue(FlavorBroadOrderManager.isHhOrderSelectorOrder(order("o1").apply { isFromHhOrderSelector = true }))
        assertFalse(FlavorBroadOrderManager.isHhOrderSelectorOrder(order("o1")))

        // Showing an order is expected to set the tools status to 16 and open
        // OrderSelectorActivity.
        FlavorBroadOrderManager.processBroadOrderToBeShown(order("o1"))
        assertEquals(16, ToolsManager.getInstance().getStatus())
        assertEquals(OrderSelectorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // resolvePullOrderResponse is expected to fill mEndOffScene and mInterceptPageInfo from
        // the nested order when the response lacks them, giving 3 and page. It leaves a response's
        // own values of 5 and own untouched.
        val nested = order("o1").apply { mEndOffScene = 3; mInterceptPageInfo = "page" }
        val empty = FlavorBroadOrderManager.resolvePullOrderResponse(BroadOrderPullResponse().apply { mBroadOrder = nested })
        assertEquals(3, empty.mEndOffScene)
        assertEquals("page", empty.mInterceptPageInfo)
        val own = BroadOrderPullResponse().apply { mBroadOrder = nested; mEndOffScene = 5; mInterceptPageInfo = "own" }
        FlavorBroadOrderManager.resolvePullOrderResponse(own)
        assertEquals(5, own.mEndOffScene)
        assertEquals("own", own.mInterceptPageInfo)
    }

    @Test
    fun successToServingStartsTheOrderAndTakesItOffOffer() {
        // The same oid is put on offer first, so the cache can be seen to clear once the order
        // goes to serving.
        cache.order = order("o2")
        FlavorBroadOrderManager.successToServing(order("o2"))

        val current = serving.orderCache.currentOrder
        assertEquals("o2", current.orderId)
        // The serving order is expected in state 4, and the status broadcast carries the oid plus
        // a bundle holding a TopSpeedInfo with the order's push token.
        assertEquals(4, current.orderState)
        assertNull(cache.order)
        val status = lastBroadcast(ServingConstants.Order.Action.ACTION_ORDER_STATUS_CHANGED)!!
        assertEquals("o2", status.getStringExtra(ServingConstants.Order.Extra.EXTRA_ORDER_ID))
        val extras = status.getBundleExtra(ServingConstants.Order.Extra.EXTRA_DATA)!!
        // The bundle's TopSpeedInfo is stored as a Parcelable, so the bundle needs a class loader
        // that can find TopSpeedInfo before getParcelable can read it.
        extras.classLoader = TopSpeedInfo::class.java.classLoader
        assertEquals("token-o2", extras.getParcelable<TopSpeedInfo>("topSpeed")!!.pushToken)
    }

    @Test
    fun topSpeedOrderWhileServingShowsItsCardOrTheReceivedView() {
        // The stub answers the lookup for o4 with a confirm text and wait time, which should
        // appear in the card broadcast; o3 is started so that a serving order exists.
        BackendStub.start(app).store["order:o4"] = mapOf("confirm_play_txt" to "Next order", "t_wait" to 5)
        serving.orderAction.startOrder("o3", false, Bundle(), null)

        // A top-speed order arriving while o3 is served does not replace o3; a card broadcast for
        // it is expected instead.
        FlavorBroadOrderManager.successToServing(order("o4", topSpeed = true))
        val card = awaitBroadcast("action_serial_view_show").getSerializableExtra("param_serial_broad_order") as BroadOrder
        assertEquals("o4", card.mOid)
        assertEquals("Next order", card.mConfirmPlayTxt)
        assertEquals(5, card.mTWait)
        assertEquals("o3", serving.orderCache.currentOrder.orderId)

        // o5 has no stub entry, and for it the received-view broadcast with its oid is expected.
        FlavorBroadOrderManager.successToServing(order("o5", topSpeed = true))
        val received = awaitBroadcast(FlavorBroadOrderManager.SERIAL_RECEIVED_VIEW_SHOW)
        assertEquals("o5", received.getStringExtra(FlavorBroadOrderManager.SERIAL_STRIVE_OID))
    }

    @Test
    fun recoveryRestoresTheServingOrderFirstElseTheBroadOrder() {
        // Starting o6 launches an activity, which is drained so that the null check below sees
        // only what recovery starts.
        serving.orderAction.startOrder("o6", false, null, null)
        drainStarted()
        cache.order = order("o7")

        // With an unlocked serving order, coming to the foreground is expected to re-broadcast
        // o6's status and start nothing.
        BroadOrderRecovery().onForegroundStateChanged(1)
        // Idling one simulated second lets delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("o6", lastBroadcast(ServingConstants.Order.Action.ACTION_ORDER_STATUS_CHANGED)!!
            .getStringExtra(ServingConstants.Order.Extra.EXTRA_ORDER_ID))
        assertNull(shadowOf(app).nextStartedActivity)

        // With serving locked and a plain activity on top, recovery is expected to fall back to
        // the offered o7 and open the selector.
        serving.setOrderLocked(true)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        drainStarted()
        BroadOrderRecovery().onForegroundStateChanged(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(OrderSelectorActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Not again while the order selector is the screen on top.
        Robolectric.buildActivity(OrderSelectorActivity::class.java).setup()
        drainStarted()
        BroadOrderRecovery().onForegroundStateChanged(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun trackingHelpersLogTheCurrentOrder() {
        cache.order = order("o8")
        // Both helpers are expected to write OmegaSDK lines, one with the cached order's id and
        // one with the filter count.
        BroadOrderBizOmegaUtil.trackAcceptAssignOrder()
        BroadOrderBizOmegaUtil.kf_order_filtered_en("o8", "t", 2)
        val logs = ShadowLog.getLogsForTag("OmegaSDK").map { it.msg }
        assertTrue(logs.any { it.startsWith("hh_grab_order_card_confirm_ck") && it.contains("order_id=o8") })
        assertTrue(logs.any { it.startsWith("hh_order_filtered_en") && it.contains("filter_keys=2") })
    }
}
