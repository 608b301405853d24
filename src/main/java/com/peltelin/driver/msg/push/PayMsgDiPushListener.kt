/*
 * Push listener, annotated as a DiPushListener provider, that parses payment pushes into
 * PaidHomeMsg and saves them through MsgManager.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.BizLogger
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgManager
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class PayMsgDiPushListener : HhPayDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // A null payload is ignored.
        if (data == null) {
            return
        }
        var msg: PaidHomeMsg? = null
        // Any parsing exception is caught and logged, so a bad payload is skipped instead of being
        // thrown from the push callback.
        try {
            msg = PaidHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            BizLogger.getInstance().error("Failed to parse PaidBroadcastCardEntity.", e)
        }
        if (msg != null) {
            MsgManager.saveMsg(msg)
        }

    }
}
