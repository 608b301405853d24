/*
 * Ties AbsNormalDiPushListener to the OspreyOrderStriveFailReq payload. Its three overrides are
 * final, so a concrete subclass cannot change the outer message type, the payload type or the
 * payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.broadorder

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Push数据类型：抢单失败
 */
abstract class OspreyOrderStriveFailDiPushListener: AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {
    /**
     * Uses the same outer type as the other order listeners.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Selects the strive-fail payload kind.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq
    }

    /**
     * Must match the generic parameter OspreyOrderStriveFailReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> {
        return OspreyOrderStriveFailReq::class.java
    }
}
