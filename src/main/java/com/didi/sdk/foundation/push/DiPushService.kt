/*
 * Routes each push that DPushClient delivers to every registered listener whose declared message
 * type matches, and relays connection changes to state listeners and as in-app broadcasts. init
 * loads the ServiceLoader listeners once and attaches the router to the client; start connects and
 * tells the start listeners; release undoes init, so a later init runs fully again. Listener lists
 * are copy-on-write, so changes during routing do not disturb the running pass. Outgoing messages
 * are encoded to bytes and handed straight to the client.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.didi.sdk.business.api.DiLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.api.push.PushCallback
import com.didi.sdk.business.api.push.PushListener
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.business.api.push.PushStateListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.dpush.DPushClient
import com.didi.sdk.dpush.DPushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.sendBroadcast
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.TPushClient
import com.didi.sdk.tpush.TPushListener
import com.google.gson.Gson
import com.squareup.wire.Message
import com.squareup.wire.Wire
import org.json.JSONObject
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigInteger
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's push service over the push connection: routes each pushed message by its type to the
 * registered listeners (DiPushListener, CommonDiPushListener, DmcDiPushListener found through the
 * SPI, and those registered at runtime), and tells of connection changes by broadcast.
 */
class DiPushService : PushServiceProvider {

    /**
     * Shared client instance: listeners added through registerDPushListener attach to the same
     * client as the router.
     */
    private val client = DPushClient.getInstance()
    /**
     * Copy-on-write lists: route iterates a snapshot, so listeners can be added or removed from
     * any thread during delivery.
     */
    private val pushListeners = CopyOnWriteArrayList<PushListener>()
    private val callbacks = CopyOnWriteArrayList<PushCallback<*>>()
    private val stateListeners = CopyOnWriteArrayList<PushStateListener>()
    private val commonListeners = CopyOnWriteArrayList<CommonDiPushListener>()
    private val dmcListeners = CopyOnWriteArrayList<DmcDiPushListener<*>>()
    private val startListeners = CopyOnWriteArrayList<OnStartPushListener>()
    private var context: Context? = null
    /**
     * Set by start and cleared by stop; it records the request, not whether the client is
     * connected.
     */
    @Volatile private var started = false
    @Volatile private var foreground = false
    @Volatile private var travelId: String? = null

    /**
     * The single listener this service attaches to the client; release removes this same object,
     * so it must not be replaced.
     */
    private val router = object : DPushListener {
        override fun onPush(msgType: Int, body: ByteArray) = route(msgType, body)

        override fun onConnectionChanged(connected: Boolean) {
            stateListeners.forEach { it.onPushStateChanged(connected) }
            sendBroadcast(if (connected) PushConstants.ACTION_PUSH_CONNECTED else PushConstants.ACTION_LINK_STATE_OFFLINE)
        }
    }

    override fun init(context: Context) {
        // context is null before the first init and after release; a repeated init only swaps the
        // context, so SPI listeners are not loaded and the router is not attached twice.
        val first = this.context == null
        // The application context is kept, so a passed Activity is not held beyond its life.
        this.context = context.applicationContext
        if (!first) {
            return
        }
        ServiceLoader.load(DiPushListener::class.java, DiPushListener::class.java.classLoader).forEach { pushListeners.addIfAbsent(it) }
        ServiceLoader.load(CommonDiPushListener::class.java, CommonDiPushListener::class.java.classLoader).forEach { commonListeners.add(it) }
        ServiceLoader.load(DmcDiPushListener::class.java, DmcDiPushListener::class.java.classLoader).forEach { dmcListeners.add(it) }
        ServiceLoader.load(OnStartPushListener::class.java, OnStartPushListener::class.java.classLoader).forEach { startListeners.add(it) }
        client.addListener(router)
    }

    /**
     * Four independent passes in a fixed order: raw listeners, callbacks, text listeners, then DMC
     * listeners, so one message type can reach several. Example: msgType 6 with a PushListener of
     * type 6 and a DmcDiPushListener targeting 6 calls both.
     */
    private fun route(msgType: Int, body: ByteArray) {
        pushListeners.filter { it.getMsgType() == msgType }.forEach { deliver(it) { it.onPush(msgType, body) } }
        // Each callback parses the body itself, so a parse failure is logged for that callback
        // only.
        callbacks.filter { it.getMsgTypeEnum().value == msgType }.forEach { deliver(it) { onCallback(it, body) } }
        commonListeners.filter { it.getTargetMsgType() == msgType }
                .forEach { deliver(it) { it.onReceived(String(body, Charsets.UTF_8)) } }
        dmcListeners.filter { msgType in it.getTargetMsgTypes() }.forEach { deliver(it) { onDmc(it, msgType, body) } }
    }

    /** One listener's failure is logged and does not keep the message from the others. */
    private inline fun deliver(listener: Any, block: () -> Unit) {
        // Throwable is caught, so even an Error thrown by a listener does not stop the deliveries
        // after it.
        try {
            block()
        } catch (e: Throwable) {
            DiLogger.getInstance().error("DiPushService -> ${listener.javaClass.name} dropped a push. ", e)
        }
    }

    private fun <T : Message> onCallback(callback: PushCallback<T>, body: ByteArray) {
        // The whole body is parsed as the callback's class; getMsgClass must match what that
        // message type carries.
        callback.onReceived(WIRE.parseFrom(body, callback.getMsgClass()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun onDmc(listener: DmcDiPushListener<*>, msgType: Int, body: ByteArray) {
        // A new Gson per message; with an Object payload type Gson yields maps, lists, strings,
        // doubles or booleans, and an empty body yields null data.
        val data: Any? = Gson().fromJson(String(body, Charsets.UTF_8), payloadType(listener.javaClass))
        (listener as DmcDiPushListener<Any?>).onReceived(DmcMsg(msgType, data))
    }

    /** The T the listener's class gives DmcDiPushListener; Object when it gives none. */
    private fun payloadType(clazz: Class<*>): Type {
        // Walks the class, then its superclasses, checking only interfaces each declares directly.
        // Example: A implements DmcDiPushListener<Foo> and B extends A; for B the second step
        // finds Foo.
        var c: Class<*>? = clazz
        while (c != null) {
            c.genericInterfaces.filterIsInstance<ParameterizedType>()
                    .firstOrNull { it.rawType == DmcDiPushListener::class.java }
                    ?.let { return it.actualTypeArguments[0] }
            c = c.superclass
        }
        return Any::class.java
    }

    override fun start() {
        // Read before connect, so start listeners learn whether the client was disconnected before
        // this start; already connected gives false.
        val offline = !client.isConnected
        started = true
        connect()
        startListeners.forEach { it.onStartPush(offline) }
    }

    override fun stop() {
        started = false
        disconnect()
    }

    /** The push connection binds no account, so login state and ssoid binding go nowhere. */
    override fun setLoggedIn(login: Boolean) {
    }

    override fun connect() {
        client.connect(PushConstants.DEFAULT_PUSH_HOST, PushConstants.DEFAULT_PUSH_PORT)
    }

    override fun isConnected(): Boolean = client.isConnected

    override fun disconnect() {
        client.disconnect()
    }

    override fun setBindSsoid(bindSsoid: Boolean) {
    }

    override fun reconnect() {
        disconnect()
        start()
    }

    override fun isStarted(): Boolean = started

    override fun onLogin() = start()

    override fun onLogout() = stop()

    /**
     * Afterwards context is null: registerReceiver does nothing and init loads the SPI listeners
     * again.
     */
    override fun release() {
        stop()
        client.removeListener(router)
        context = null
        listOf(pushListeners, callbacks, stateListeners, commonListeners, dmcListeners, startListeners).forEach { it.clear() }
    }

    /**
     * These go straight to the client, outside route, so deliver does not catch their failures.
     */
    override fun registerDPushListener(listener: DPushListener) = client.addListener(listener)

    override fun unregisterDPushListener(listener: DPushListener) = client.removeListener(listener)

    /**
     * addIfAbsent compares with equals, so registering the same listener twice delivers once.
     */
    override fun registerPushListener(listener: PushListener) {
        pushListeners.addIfAbsent(listener)
    }

    override fun unregisterPushListener(listener: PushListener) {
        pushListeners.remove(listener)
    }

    override fun registerPushCallback(callback: PushCallback<*>) {
        callbacks.addIfAbsent(callback)
    }

    override fun unregisterPushCallback(callback: PushCallback<*>) {
        callbacks.remove(callback)
    }

    override fun registerTPushListener(callback: TPushListener) = TPushClient.getInstance().addListener(callback)

    override fun unregisterTPushListener(callback: TPushListener) = TPushClient.getInstance().removeListener(callback)

    override fun registerPushStateListener(listener: PushStateListener) {
        stateListeners.addIfAbsent(listener)
    }

    override fun unregisterPushStateListener(listener: PushStateListener) {
        stateListeners.remove(listener)
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        // Before init or after release there is no context and nothing is registered.
        val ctx = context ?: return
        val filter = IntentFilter(PushConstants.ACTION_PUSH_CONNECTED)
        filter.addAction(PushConstants.ACTION_LINK_STATE_OFFLINE)
        // From API 33 the receiver is registered not exported, so only broadcasts sent within the
        // app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ctx.registerReceiver(receiver, filter)
        }
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        context?.unregisterReceiver(receiver)
    }

    override fun sendMessage(response: MsgType, serverResponse: Message): BigInteger? =
            sendMessage(response.value, serverResponse.toByteArray())

    override fun sendMessage(cmd: Int, request: Message): BigInteger? = sendMessage(cmd, request.toByteArray())

    override fun sendMessage(cmd: Int, binaryMsg: BinaryMsg): BigInteger? = sendMessage(cmd, binaryMsg.toByteArray())

    override fun sendMessage(cmd: Int, requestBytes: ByteArray): BigInteger? = client.send(cmd, requestBytes)

    override fun onForeground() {
        foreground = true
    }

    override fun onBackground() {
        foreground = false
    }

    override fun isForeground(): Boolean = foreground

    override fun handleIntent(intent: Intent?) = TPushClient.getInstance().handleIntent(intent)

    override fun setTravelId(travelId: String?) {
        this.travelId = travelId
    }

    /** The product and the app version, with the current travel: what push registration reports. */
    override fun getProductInfo(context: Context, productId: String?): String {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // JSONObject.put with a null value removes the key, so an unset travel id or version name
        // leaves that key out.
        return JSONObject().put("product_id", productId).put("app_version", version).put("travel_id", travelId).toString()
    }

    companion object {
        private val WIRE = Wire()
    }
}
