/*
 * Ties AbsNormalDiPushListener to the DriverNewOrderComingReq payload. Its three overrides are
 * final, so a concrete subclass cannot change the outer message type, the payload type or the
 * payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Push数据类型：司机新增订单推送
 */
abstract class DriverNewOrderComingDiPushListener: AbsNormalDiPushListener<DriverNewOrderComingReq>() {
    /**
     * This outer message type is the same one returned by the other four listeners in this
     * package.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Selects the new-order-coming payload kind.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    }

    /**
     * Must match the generic parameter DriverNewOrderComingReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java
    }
}
