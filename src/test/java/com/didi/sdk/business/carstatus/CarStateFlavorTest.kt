/*
 * Feeds built GetOnlineStatusResponse replies to CarStateFlavor.handleGetOnlineResponse and checks
 * the CarStateManager flags, OnlineStateService status codes and broadcasts that result. The cases
 * run in order inside one test because each one depends on the state the previous one left.
 */
package com.didi.sdk.business.carstatus

import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider.GetOnlineStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarStateFlavorTest {

    /**
     * Builds a reply whose isRecordPermission is always 1, which the start broadcast is expected
     * to carry as recordProtocolFlag.
     */
    private fun reply(errno: Int = 0, needOffline: Int = 0, online: Int = 0) = GetOnlineStatusResponse().apply {
        this.errno = errno
        data = GetOnlineStatusResponse.Data().also {
            it.needOffline = needOffline
            it.isOnline = online
            it.isRecordPermission = 1
        }
    }

    @Test
    fun onlineRepliesSetStateAndBroadcast() {
        val broadcasts = shadowOf(RuntimeEnvironment.getApplication())
        val manager = CarStateManager.getInstance()
        // A non-zero errno returns null and, as the later size check shows, sends no broadcast.
        assertNull(CarStateFlavor.handleGetOnlineResponse(reply(errno = 1, online = 1)))

        // After openOnlineState, an online reply is expected to give status 9999 and an
        // action_start_off_success broadcast.
        OnlineStateService.getInstance().openOnlineState()
        assertNotNull(CarStateFlavor.handleGetOnlineResponse(reply(online = 1)))
        assertTrue(manager.online)
        assertEquals(9999, OnlineStateService.getInstance().status)
        val started = broadcasts.broadcastIntents.last()
        assertEquals("action_start_off_success", started.action)
        assertEquals(1, started.getIntExtra("recordProtocolFlag", 0))

        // needOffline 1 wins over isOnline 1: the manager goes offline, and the broadcast count
        // stays at one, so this path sends nothing.
        assertNotNull(CarStateFlavor.handleGetOnlineResponse(reply(needOffline = 1, online = 1)))
        assertFalse(manager.online)
        assertFalse(manager.isStartOff)
        assertEquals(CarStateManager.STATE_OFFLINE, manager.state)
        assertEquals(1, broadcasts.broadcastIntents.size)

        // A plain offline reply is expected to give status 10000 and an action_car_status_off
        // broadcast.
        CarStateFlavor.handleGetOnlineResponse(reply(online = 0))
        assertFalse(manager.online)
        assertEquals(10000, OnlineStateService.getInstance().status)
        assertEquals("action_car_status_off", broadcasts.broadcastIntents.last().action)
    }
}
