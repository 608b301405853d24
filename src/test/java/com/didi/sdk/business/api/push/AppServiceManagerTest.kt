/*
 * Exercises AppServiceManager and DPushClient: sending while started, telling listeners about stop
 * and start, and delivering incoming pushes to listeners picked by message type. The test cases
 * register their own anonymous listeners and collect everything they receive into got. The classes
 * at the bottom record what they get in companion lists, and the assertions read the last entry.
 */
package com.didi.sdk.business.api.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.dpush.DPushClient
import com.didi.sdk.foundation.protobuf.*
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.listener.broadorder.*
import com.didi.sdk.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class AppServiceManagerTest {
    /**
     * The shared instance; the first case expects it to be already started and connected before
     * any call.
     */
    private val push = AppServiceManager.getInstance()
    private val got = ArrayList<Any>()

    @Test
    fun callsReachTheProviderAndConnectionChangesAreTold() {
        assertTrue(push.isStarted && push.isConnected)
        // sendMessage returns a BigInteger id. The next send is expected to get that id plus one,
        // and after stop a send returns null.
        val first = push.sendMessage(MsgType.kMsgTypeAppPushMessageReq, BinaryMsg(1, ByteString.EMPTY))
        assertEquals(first.add(BigInteger.ONE), push.sendMessage(7, ByteArray(0)))
        push.registerPushStateListener(object : PushStateListener {
            override fun onPushStateChanged(connected: Boolean) { got.add(connected) }
        })
        push.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { got.add(intent.action!!) }
        })
        // Stop and then start, each followed by idling the main looper so queued notifications
        // run; the state listener is expected to get false then true, and the receiver the offline
        // then connected actions.
        push.stop()
        ShadowLooper.idleMainLooper()
        assertNull(push.sendMessage(7, ByteArray(0)))
        push.start()
        ShadowLooper.idleMainLooper()
        // sortedBy is stable, so sorting on whether an entry is a String puts the two Booleans
        // before the two action strings while keeping each group's order. The check then does not
        // depend on how listener and receiver calls interleave.
        assertEquals(listOf(false, true, PushConstants.ACTION_LINK_STATE_OFFLINE, PushConstants.ACTION_PUSH_CONNECTED),
                got.sortedBy { it is String })
        assertTrue(TestStartListener.starts.last())
    }

    @Test
    fun commonAndDmcListenersGetTheirTypes() {
        // Type 9001 is expected to reach TestCommonListener as text. Type 9003, one of
        // TestDmcListener's two types, is expected to arrive parsed into its Order so that oid can
        // be read.
        DPushClient.getInstance().push(9001, "raw text".toByteArray())
        DPushClient.getInstance().push(9003, """{"oid":"o1"}""".toByteArray())
        assertEquals("raw text", TestCommonListener.received.last())
        assertEquals(9003, TestDmcListener.received.last().msgType)
        assertEquals("o1", TestDmcListener.received.last().data!!.oid)
    }

    @Test
    fun eachBroadOrderPayloadReachesTheListenerOfItsType() {
        push.registerPushListener(object : DriverNewOrderComingDiPushListener() {
            override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) { got.add(msg) } })
        push.registerPushListener(object : DriverOrderCancelledDiPushListener() {
            override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) { got.add(msg) } })
        push.registerPushListener(object : OspreyOrderStriveSuccDiPushListener() {
            override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) { got.add(msg) } })
        push.registerPushListener(object : OspreyOrderStriveFailDiPushListener() {
            override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) { got.add(msg) } })
        push.registerPushListener(object : OspreyOrderStrivedDiPushListener() {
            override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) { got.add(msg) } })
        val sent = listOf<Pair<PushMessageType, Message>>(
                PushMessageType.kPushMessageTypeOspreyOrderStrivedReq to OspreyOrderStrivedReq(),
                PushMessageType.kPushMessageTypeDriverNewOrderComingReq to DriverNewOrderComingReq(),
                PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq to OspreyOrderStriveFailReq(),
                PushMessageType.kPushMessageTypeDriverOrderCancelledReq to DriverOrderCancelledReq(),
                PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq to OspreyOrderStriveSuccReq())
        for ((type, msg) in sent) {
            // Each payload is wrapped in a BinaryMsg carrying its inner type and then pushed under
            // kMsgTypeAppPushMessageReq; the inner type is what should pick the listener that
            // decodes it.
            val outer = BinaryMsg(type.value, ByteString.of(*msg.toByteArray()))
            DPushClient.getInstance().push(MsgType.kMsgTypeAppPushMessageReq.value, outer.toByteArray())
        }
        // The messages are sent in an order unlike the registration order, so matching classes
        // position by position shows that each message reached only the listener for its type.
        assertEquals(sent.map { it.second.javaClass }, got.map { it.javaClass })
    }
}

/**
 * Records each text it receives in a companion list shared by all instances, so tests can read it
 * without holding the instance.
 */
class TestCommonListener : CommonDiPushListener {
    override fun getTargetMsgType() = 9001
    override fun onReceived(msg: String?) { received.add(msg) }
    companion object { val received = ArrayList<String?>() }
}

/**
 * Listens on two message types; Order is the shape the data field is decoded into.
 */
class TestDmcListener : DmcDiPushListener<TestDmcListener.Order> {
    class Order(val oid: String?)
    override fun getTargetMsgTypes() = intArrayOf(9002, 9003)
    override fun onReceived(dmcMsg: DmcMsg<Order>) { received.add(dmcMsg) }
    companion object { val received = ArrayList<DmcMsg<Order>>() }
}

/**
 * Records each isOffline flag passed to onStartPush in a shared companion list.
 */
class TestStartListener : OnStartPushListener {
    override fun onStartPush(isOffline: Boolean) { starts.add(isOffline) }
    companion object { val starts = ArrayList<Boolean>() }
}
