/*
 * Push listener, annotated as a DiPushListener service provider, that turns a marketing push into
 * a HomeMsg and stores it through MsgManager. onReceive turns the JSON back into a string and
 * passes it to parse. parse binds the string with Gson, logs malformed JSON and returns null for
 * it, and stamps the current driver's uid on the message.
 */
package com.peltelin.driver.msg.push

import com.didi.sdk.business.api.BizLogger
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.MsgManager
import com.peltelin.driver.msg.db.HomeMsg
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // A null payload is dropped without logging.
        val msgString = data?.toString() ?: return
        val msg = parse(msgString)
        if (msg != null) {
            MsgManager.saveMsg(msg)
        }
    }

    fun parse(dataObj: String?): HomeMsg? {
        var msg: HomeMsg? = null
        try {
            msg = Gson().fromJson(dataObj, HomeMsg::class.java)
        } catch (ex: JsonSyntaxException) {
            BizLogger.getInstance().error("HomeMsg", "Failed to parse data. ", ex)
        }
        // Gson also returns null for a null or empty string, so nothing is saved in that case
        // either.
        if (msg != null) {
            msg.mUid = DriverInfoService.getInstance().uid
        }
        return msg
    }
}
