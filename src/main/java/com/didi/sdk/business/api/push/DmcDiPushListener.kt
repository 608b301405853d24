/*
 * Callback contract for a push listener that matches several message types and receives each
 * message as a DmcMsg of T, which may throw.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg

interface DmcDiPushListener<T> {

    /**
     * @return 返回监听目标msgType
     */
    fun getTargetMsgTypes(): IntArray

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)
}
