/*
 * Robolectric tests that push JSON bodies through the push client under three message types, then
 * check what MsgManager keeps and what the message box screen lists. The first test sets a uid and
 * pushes three valid messages with push_time values out of order. It expects them sorted newest
 * first, with pay and register pushes stored as their own message classes. The second test pushes
 * malformed bodies and expects nothing stored and error-level logs carrying the three expected
 * fragments.
 */
package com.peltelin.driver.msg

import android.widget.ListView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.dpush.DPushClient
import com.didi.sdk.foundation.protobuf.MsgType
import com.peltelin.driver.msg.model.PaidHomeMsg
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MsgPushTest {

    /**
     * Encodes the body with Kotlin's default UTF-8 and pushes it under the enum's numeric type
     * value.
     */
    private fun push(type: MsgType, body: String) = DPushClient.getInstance().push(type.value, body.toByteArray())

    @Test
    fun marketingPayAndRegisterPushesAreSavedAndShownNewestFirst() {
        DriverInfoService.getInstance().update(mapOf("uid" to "42"))
        push(MsgType.kMsgTypeHhMarketingMsgReq, """{"title":"Bonus","text":"Drive tonight","push_time":100}""")
        push(MsgType.kMsgTypeHhPayMsgReq, """{"title":"Paid","text":"12.50","push_time":300}""")
        push(MsgType.kMsgTypeHhRegisterResultReq, """{"title":"Registered","push_time":200}""")

        val msgs = MsgManager.getMsgs()
        // push_time values 300, 200 and 100 give Paid, Registered, Bonus, so the order follows
        // push_time and not arrival order.
        assertEquals(listOf("Paid", "Registered", "Bonus"), msgs.map { it.mTitle })
        assertTrue(msgs[0] is PaidHomeMsg)
        assertTrue(msgs[1] is RegisterResultHomeMsg)
        // The uid set at the start is expected on the stored marketing message.
        assertEquals("42", msgs[2].mUid)

        val list = Robolectric.buildActivity(MsgBoxActivity::class.java).setup().get()
                .findViewById<ListView>(android.R.id.list)
        // A list row is expected to be the title and the text joined by a newline.
        assertEquals("Paid\n12.50", list.adapter.getItem(0))
        assertEquals(3, list.adapter.count)
    }

    @Test
    fun malformedPayloadsAreDroppedAndLogged() {
        push(MsgType.kMsgTypeHhMarketingMsgReq, """{"title":{"not":"a string"}}""")
        push(MsgType.kMsgTypeHhPayMsgReq, """{"action_button":"not an object"}""")
        push(MsgType.kMsgTypeHhRegisterResultReq, "not json")

        assertEquals(0, MsgManager.getMsgs().size)
        val errors = ShadowLog.getLogs().filter { it.type == android.util.Log.ERROR }.map { it.msg }
        assertTrue(errors.any { it.contains("Failed to parse data") })
        assertTrue(errors.any { it.contains("PaidBroadcastCardEntity") })
        assertTrue(errors.any { it.contains("RegisterResultDiPushListener") })
    }
}
