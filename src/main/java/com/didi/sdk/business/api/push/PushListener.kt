package com.didi.sdk.business.api.push

/**
 * Receives the pushed messages of one message type, with the body as the connection delivered it.
 */
interface PushListener {

    fun getMsgType(): Int

    /**
     * Throwing is allowed here; body is the unparsed bytes of getMsgType's type.
     */
    @Throws(Throwable::class)
    fun onPush(msgType: Int, body: ByteArray)
}
