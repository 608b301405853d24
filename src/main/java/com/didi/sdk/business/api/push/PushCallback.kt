package com.didi.sdk.business.api.push

import com.didi.sdk.foundation.protobuf.MsgType
import com.squareup.wire.Message

/**
 * Receives the pushed messages of one message type, parsed as the Wire message class T.
 */
interface PushCallback<T : Message> {

    fun getMsgTypeEnum(): MsgType

    /**
     * Must be T's class, since the bodies of getMsgTypeEnum's type are parsed into it.
     */
    fun getMsgClass(): Class<T>

    fun onReceived(msg: T)
}
