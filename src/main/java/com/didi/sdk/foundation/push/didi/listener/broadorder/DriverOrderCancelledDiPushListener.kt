/*
 * Ties AbsNormalDiPushListener to the DriverOrderCancelledReq payload. Its three overrides are
 * final, so a concrete subclass cannot change the outer message type, the payload type or the
 * payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Push数据类型：订单取消
 */
abstract class DriverOrderCancelledDiPushListener: AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    /**
     * Uses the same outer type as the new-order listener.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Selects the order-cancelled payload kind.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    /**
     * Must match the generic parameter DriverOrderCancelledReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
