/*
 * Handles realtime order-fee push messages: each message is turned into a FeeInfo, its plutus data
 * is cached under the order id, and the fee is handed to ChargeFeeDispatcher. The class is
 * registered as a DiPushListener service provider, so it is found by annotation rather than wired
 * up by hand.
 */
package com.peltelin.driver.order_serving.charge

import com.didi.sdk.business.api.DiLogger
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.util.StringUtil
import com.squareup.wire.Wire

@ServiceProvider(DiPushListener::class)
class ChargeMsgDiPushListener : OrderFeeDiPushListener() {

    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        val fee = FeeInfo()
        try {
            fee.orderId = Wire.get(msg.oid, "")
            // A message without an order id is dropped before anything is cached or dispatched.
            if (StringUtil.isEmpty(fee.orderId)) {
                return
            }

            fee.timestamp = Wire.get(msg.timestamp,
                OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP
            ).toInt()

            val plutus: String = Wire.get(msg.plutus_data, "")
            // The cache is written before the total fee is parsed, so it still holds the plutus
            // data when a bad fee later aborts dispatch.
            OrderCache.getInstance().put(fee.orderId, plutus)

            val totalFee: String = Wire.get(msg.total_fee, "")
            fee.totalFee = if (StringUtil.isEmpty(totalFee)) "0" else totalFee

            DiLogger.getInstance().info("ChargeMsgDiPushListener ->  getFee >>tottal= ${fee.totalFee} , OrderID=  ${fee.orderId}")

            fee.fee = fee.totalFee.toDouble()

            ChargeFeeDispatcher.dispatch(fee)
        } catch (e: Exception) {
            DiLogger.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }

}
