package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Takes the pushes of the outer type whose body is a BinaryMsg: those whose type is this
 * listener's payload type are parsed as its payload class and handed to onReceived.
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    final override fun getMsgType(): Int = getMsgTypeEnum().value

    final override fun onPush(msgType: Int, body: ByteArray) {
        val outer = WIRE.parseFrom(body, BinaryMsg::class.java)
        // Every listener on the outer type gets every outer push, so payloads of other types are
        // skipped here.
        if (outer.type != getPayloadTypeEnum().value) {
            return
        }
        // A missing payload falls back to BinaryMsg.DEFAULT_PAYLOAD, which is then parsed as the
        // payload class.
        val payload = Wire.get(outer.payload, BinaryMsg.DEFAULT_PAYLOAD)
        onReceived(WIRE, WIRE.parseFrom(payload.toByteArray(), getPayloadMsgTypeClazz()))
    }

    companion object {
        private val WIRE = Wire()
    }
}
