/*
 * Push listener, annotated as a DiPushListener provider, that parses registration-result pushes
 * into RegisterResultHomeMsg and saves them through MsgManager.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.BizLogger
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgManager
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class RegisterResultDiPushListener : HhRegisterResultDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        var msg: RegisterResultHomeMsg? = null
        // Any exception here is caught and logged, so msg stays null and the payload is skipped
        // without being thrown from the callback.
        try {
            msg = RegisterResultHomeMsg.parse(data.toString())
        } catch (e: Exception) {
            BizLogger.getInstance().error("Failed to parse RegisterBroadcastCardEntity.", e)
        }
        // Only a parsed message is saved.
        if (msg != null) {
            MsgManager.saveMsg(msg)
        }

    }
}
