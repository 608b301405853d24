package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeRepositoryCallbackTest {

    @Test
    fun finishedRequest_freesTheSlotAndTellsTheCaller() {
        val told = ArrayList<HomePageInfo>()
        val caller = object : HomeRepository.Callback {
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                // the slot is free by the time the caller hears of it
                assertNull(HomeRepository.request)
                told.add(homePageInfo)
            }
        }
        val callback = HomeRepositoryCallback(caller)
        HomeRepository.request = HomeRepository.Request(callback)
        val pending = HomeRepository.Request(callback)
        HomeRepository.pendingRequest = pending
        val info = HomePageInfo(null, null, null)
        callback.onRequestFinish(info)

        assertEquals(listOf(info), told)
        // the queued request takes the slot cancelled, so it never answers and blocks no later request
        assertSame(pending, HomeRepository.request)
        assertNull(HomeRepository.pendingRequest)
        assertTrue(pending.isCancelled)
        HomeRepository.request = null
    }
}
