/*
 * Checks that HomeRepository runs one home-page request at a time. A second call made while one is
 * in flight waits in pendingRequest and starts once the first finishes. Each callback must find
 * the request slot already cleared when it is told.
 */
package com.peltelin.driver.home

import android.os.Looper
import com.peltelin.driver.home.model.HomePageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryCallbackTest {

    @Test
    fun finishedRequest_freesTheSlotTellsTheCallerAndStartsTheQueuedOne() {
        BackendStub.start(RuntimeEnvironment.getApplication())
        // Clearing the shared slot keeps a request left by another test from blocking this one.
        HomeRepository.request = null
        val told = ArrayList<String>()
        fun caller(name: String) = object : HomeRepository.Callback {
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                // the slot is free by the time the caller hears of it
                assertNull(HomeRepository.request)
                told.add(name)
            }
        }
        HomeRepository.requestHomePageInfo(caller("first"))
        HomeRepository.requestHomePageInfo(caller("queued"))
        // The backend answers asynchronously, so the loop drains the main looper and sleeps
        // between passes. 200 passes of 20 ms allow about four seconds in all.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (told.size < 2) Thread.sleep(20)
        }
        // The order shows the queued call finished after the first, and both slots must end empty.
        assertEquals(listOf("first", "queued"), told)
        assertNull(HomeRepository.request)
        assertNull(HomeRepository.pendingRequest)
    }
}
