/*
 * Ties AbsNormalDiPushListener to the OspreyOrderStrivedReq payload. Its three overrides are
 * final, so a concrete subclass cannot change the outer message type, the payload type or the
 * payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Push数据类型：订单已被抢
 */
abstract class OspreyOrderStrivedDiPushListener: AbsNormalDiPushListener<OspreyOrderStrivedReq>() {
    /**
     * Uses the same outer type as the other order listeners.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Selects the already-strived payload kind.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    }

    /**
     * Must match the generic parameter OspreyOrderStrivedReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
