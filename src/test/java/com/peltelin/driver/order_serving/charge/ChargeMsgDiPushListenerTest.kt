/*
 * Robolectric tests for realtime fee pushes that arrive wrapped. A fee protobuf is encoded inside
 * a BinaryMsg tagged with the inner push type, and that is pushed under the generic app push
 * message type. The tests then read the order cache, expected to hold the plutus string keyed by
 * order id, and the broadcasts recorded by the shadow application, expected to carry a FeeInfo
 * extra. A missing order id drops the push, and a total that is not a number is still cached but
 * only logged.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.dpush.DPushClient
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.BinaryMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChargeMsgDiPushListenerTest {

    private fun pushFee(oid: String?, total: String?) {
        // The arguments are order id, timestamp, plutus data and total; the plutus string is built
        // from the oid so the cache checks can tell orders apart.
        val fee = OrderRealtimeFeeReqV2(oid, 1700000000L, "plutus-$oid", total)
        val outer = BinaryMsg(PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2.value, ByteString.of(*fee.toByteArray()))
        DPushClient.getInstance().push(MsgType.kMsgTypeAppPushMessageReq.value, outer.toByteArray())
    }

    private fun dispatched(): List<FeeInfo> = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .filter { it.action == ChargeFeeDispatcher.ACTION_ORDER_FEE }
            .map { it.getSerializableExtra(ChargeFeeDispatcher.EXTRA_FEE_INFO) as FeeInfo }

    @Test
    fun feePushCachesPlutusDataAndDispatchesTheFee() {
        pushFee("order-1", "23.5")
        assertEquals("plutus-order-1", OrderCache.getInstance().get("order-1"))
        val fee = dispatched().single()
        assertEquals("order-1", fee.orderId)
        assertEquals(1700000000, fee.timestamp)
        // The string total "23.5" must come out as exactly 23.5, with zero tolerance.
        assertEquals(23.5, fee.fee, 0.0)
    }

    @Test
    fun feeWithoutOrderIdIsDroppedAndNonNumericTotalIsLoggedNotDispatched() {
        pushFee(null, "10")
        // With a null order id nothing is expected to be cached, not even under an empty key.
        assertNull(OrderCache.getInstance().get(""))
        pushFee("order-2", "ten")
        assertEquals("plutus-order-2", OrderCache.getInstance().get("order-2"))
        assertTrue(dispatched().isEmpty())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("failed to parse realtime fee") })
    }
}
