/*
 * Tests the network layer against the backend stub with two registered handlers: dGetTestConfig
 * echoes the version and apptype params, and dEcho echoes lat with an errno taken from the
 * request. The tests cover three paths. BizServerConfigBiz hands the raw body to a String
 * callback, and NetClient.send decodes into the callback's Echo type on the main thread. A nonzero
 * errno, an unknown api and a refused connection each reach onReceiveError with their own errno.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.business.config.api.BizServerConfigBiz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetEngineTest {

    /**
     * Decoding target for dEcho, adding only lat to the base response fields.
     */
    class Echo : BaseNetResponse() {
        var lat: String? = null
    }

    private lateinit var server: BackendStub

    @Before
    fun setUp() {
        server = BackendStub.start(RuntimeEnvironment.getApplication())
        // Handlers receive the request params; the dEcho errno is parsed to Int and defaults to 0
        // when absent.
        server.register("dGetTestConfig") { p, _ -> mapOf("errno" to 0, "version" to p["version"], "apptype" to p["apptype"]) }
        server.register("dEcho") { p, _ -> mapOf("errno" to (p["errno"]?.toInt() ?: 0), "lat" to p["lat"]) }
    }

    /** Waits for a callback posted to the main thread from the network thread. */
    private fun <T> awaitMain(get: () -> T?): T {
        // The loop idles the main looper until get returns non-null or ten seconds pass, after
        // which get()!! throws.
        val end = System.currentTimeMillis() + 10_000
        while (get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return get()!!
    }

    /** Sends to the url; the answer comes back as ("ok", response) or ("error", error). */
    private fun send(url: String, errno: Int = 0): Pair<String, BaseNetResponse?> {
        var result: Pair<String, BaseNetResponse?>? = null
        // lat is put as the double 30.5 and comes back through the echo as the string "30.5".
        NetClient.getInstance().send(NetParams.Builder().url(url).put("lat", 30.5).put("errno", errno).build(),
            object : NetRequestCallbackAdapter<Echo>() {
                override fun onReceiveResponse(requestId: String?, response: Echo?) {
                    // Success must be delivered on the main looper.
                    assertTrue(Looper.myLooper() == Looper.getMainLooper())
                    result = "ok" to response
                }

                override fun onReceiveError(requestId: String?, error: BaseNetResponse?) {
                    result = "error" to error
                }
            })
        return awaitMain { result }
    }

    @Test
    fun engineRequestReachesStandInAndHandsBodyToStringCallback() {
        val done = CountDownLatch(1)
        var body: String? = null
        BizServerConfigBiz.doGetConfig("dGetTestConfig", object : NetRequestCallbackAdapter<String>() {
            override fun onReceiveResponse(requestId: String?, response: String?) {
                body = response
                done.countDown()
            }
        })
        // This callback arrives off the main thread, so a latch works here without idling the
        // looper.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // The body is the handler's map serialised as is; version and apptype must come from
        // params that BizServerConfigBiz adds, since only the api name was passed.
        assertEquals("{\"errno\":0,\"version\":\"0.1\",\"apptype\":\"2\"}", body)
    }

    @Test
    fun clientSendDecodesIntoCallbackType() {
        val (kind, echo) = send("dEcho")
        assertEquals("ok", kind)
        assertEquals("30.5", (echo as Echo).lat)
    }

    @Test
    fun errnoUnknownApiAndFailedCallReachOnReceiveError() {
        // Binding port 0 and closing the socket yields a free port with no listener, so the third
        // url fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Expected errno per case: 7 echoed from the request, 404 for an unknown api, and -1 for a
        // failed connection.
        for ((url, errno) in listOf("dEcho" to 7, "dNoSuchApi" to 404, "http://127.0.0.1:$closedPort/dEcho" to -1)) {
            // Only the dEcho case sends errno 7; the others send 0, so their errno comes from the
            // client.
            val (kind, error) = send(url, if (errno == 7) 7 else 0)
            assertEquals("error", kind)
            assertEquals(errno, error!!.errno)
        }
    }
}
