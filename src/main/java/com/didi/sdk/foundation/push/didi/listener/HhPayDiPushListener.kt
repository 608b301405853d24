/*
 * Fixes the message type to kMsgTypeHhPayMsgReq; subclasses override onReceive for the parsed
 * JSON.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.AbsJsonDiPushListener

/**
 * Push数据类型：Pay message cards.
 */
abstract class HhPayDiPushListener : AbsJsonDiPushListener() {
    final override fun getMsgType(): Int = MsgType.kMsgTypeHhPayMsgReq.value
}
