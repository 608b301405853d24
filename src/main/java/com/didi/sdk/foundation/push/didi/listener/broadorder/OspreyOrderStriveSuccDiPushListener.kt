/*
 * Ties AbsNormalDiPushListener to the OspreyOrderStriveSuccReq payload. Its three overrides are
 * final, so a concrete subclass cannot change the outer message type, the payload type or the
 * payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Push数据类型：抢单成功
 */
abstract class OspreyOrderStriveSuccDiPushListener: AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {
    /**
     * Uses the same outer type as the other order listeners.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Selects the strive-success payload kind.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
    }

    /**
     * Must match the generic parameter OspreyOrderStriveSuccReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> {
        return OspreyOrderStriveSuccReq::class.java
    }
}
