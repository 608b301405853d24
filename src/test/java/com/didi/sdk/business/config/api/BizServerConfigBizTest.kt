/*
 * Checks that a config request sent through BizServerConfigBiz to the local backend stub hands its
 * JSON body to the callback on a thread other than the main looper's. It also checks that the body
 * carries errno 0 and a data version of "0.1". The error callback only releases the latch, so a
 * failed call shows up in the assertions rather than in the wait.
 */
package com.didi.sdk.business.config.api

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendStub
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BizServerConfigBizTest {

    @Test
    fun configArrivesOnWorkerThread() {
        // The stub is started before the request so that the config call has a host to reach.
        BackendStub.start(RuntimeEnvironment.getApplication())
        val done = CountDownLatch(1)
        var body: String? = null
        var thread: Thread? = null
        BizServerConfigBiz.doGetConfig("getConfig", object : NetRequestCallback<String> {
            override fun onReceiveResponse(requestId: String?, response: String?) {
                body = response
                thread = Thread.currentThread()
                done.countDown()
            }

            override fun onReceiveError(requestId: String?, error: BaseNetResponse?) = done.countDown()
        })
        // The await result is ignored, so a timeout or error leaves body null and it is the parse
        // and asserts below that fail.
        done.await(10, TimeUnit.SECONDS)
        // assertNotSame compares identity, so the callback thread must be a different object from
        // the main looper's thread.
        assertNotSame(Looper.getMainLooper().thread, thread)
        val answer = JsonParser.parseString(body).asJsonObject
        assertEquals(0, answer["errno"].asInt)
        val data = answer["data"].asJsonObject
        assertEquals("0.1", data["version"].asString)
    }
}
