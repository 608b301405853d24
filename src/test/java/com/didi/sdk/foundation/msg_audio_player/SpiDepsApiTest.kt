/*
 * Checks that SpiDepsApi queues speech tasks from playTtsFromTrip and playTtsFromDmc by priority.
 * Start and end are reported per task through the listener, and a cancelled queued task ends with
 * completed false. A second test checks the driver API url against the backend stub.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TTServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stub.backend.BackendStub
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {

    @Test
    fun ttsPlaysInPriorityOrderAndCancelsQueuedTasks() {
        // Every media source reports a 100 ms duration, so each clip completes within the
        // one-second idle below.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(100, 0) }
        val events = ArrayList<String>()
        val listener = object : TTServiceProvider.Listener {
            override fun onPlayStart(taskId: Int) { events.add("start $taskId") }
            override fun onPlayEnd(taskId: Int, completed: Boolean) { events.add("end $taskId $completed") }
        }
        val audio = byteArrayOf(1, 2, 3)
        val first = SpiDepsApi.playTtsFromTrip(audio, TTServiceProvider.PRIORITY_NORMAL, listener, "m1", null)
        val low = SpiDepsApi.playTtsFromDmc(audio, TTServiceProvider.PRIORITY_LOW, listener, "m2", "{}")
        val cancelled = SpiDepsApi.playTtsFromDmc(audio, TTServiceProvider.PRIORITY_LOW, listener, "m3", null)
        val high = SpiDepsApi.playTtsFromTrip(audio, TTServiceProvider.PRIORITY_HIGH, listener, "m4", null)
        // Cancelling a queued task ends it at once with completed false, before the playing task
        // finishes.
        SpiDepsApi.cancelTtsTask(cancelled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The first task starts at once; after it ends, the high-priority task runs before the
        // earlier low one, though it was queued later.
        assertEquals(listOf("start $first", "end $cancelled false", "end $first true", "start $high",
                "end $high true", "start $low", "end $low true"), events)
    }

    @Test
    fun apiV1DriverUrlPointsAtTheConfiguredHost() {
        val server = BackendStub.start(RuntimeEnvironment.getApplication())
        assertTrue(SpiDepsApi.getApiV1DriverUrl().startsWith(server.url()))
    }
}
