/*
 * Callback contract for a push listener bound to one integer message type, which receives the raw
 * message string.
 */
package com.didi.sdk.business.api.push

interface CommonDiPushListener {

    open fun getTargetMsgType(): Int

    @Throws(Throwable::class)
    open fun onReceived(msg: String?)
}
