/*
 * Fixes the message type to kMsgTypeHhRegisterResultReq, so subclasses only override onReceive to
 * get the parsed JSON object.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.AbsJsonDiPushListener

/**
 * Push数据类型：Register-result message cards.
 */
abstract class HhRegisterResultDiPushListener : AbsJsonDiPushListener() {
    final override fun getMsgType(): Int = MsgType.kMsgTypeHhRegisterResultReq.value
}
