/*
 * Checks RecordServiceProvider.AudioRecordConfig parsing and defaults, and how RecordService uses
 * its toggle and event reporter. offMain runs a block on a new single-thread executor and waits
 * for it, because fromJson throws IllegalStateException on the main thread. failure unwraps the
 * cause, so an error raised inside offMain is seen as its own type rather than as the executor's
 * wrapper.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.permission.model.getMaxPermisDenyDuration
import com.didichuxing.apollo.sdk.ApolloService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RecordServiceTest {
    /**
     * get blocks the test thread until the block finishes, and it rethrows the block's exception
     * wrapped in an ExecutionException.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * Returns null if the block completes; otherwise it returns the exception's cause when there
     * is one, else the exception itself.
     */
    private fun failure(block: () -> Any?): Throwable? = try {
        block(); null
    } catch (e: Exception) {
        e.cause ?: e
    }

    @Test
    fun fromJsonParsesOffTheMainThreadOnly() {
        val json = "{\"max_retry\":2,\"microphone_no_response_time\":60}"
        // On the test's main thread the call is refused. Off it, an empty string ends in
        // NullPointerException, while a JSON array parses to null rather than throwing.
        assertTrue(failure { RecordServiceProvider.AudioRecordConfig.fromJson(json) } is IllegalStateException)
        assertTrue(failure { offMain { RecordServiceProvider.AudioRecordConfig.fromJson("") } } is NullPointerException)
        assertNull(offMain { RecordServiceProvider.AudioRecordConfig.fromJson("[1]") })

        val config = offMain { RecordServiceProvider.AudioRecordConfig.fromJson(json) }
        assertEquals(2, config.maxUploadRetry)
        // max_retry 2 sets maxUploadRetry, and microphone_no_response_time 60 comes back from
        // getMaxPermisDenyDuration as 60_000 ms, so that field is read in seconds.
        assertEquals(60_000L, config.getMaxPermisDenyDuration())
    }

    @Test
    fun defaultConfigHoldsTheDefaults() {
        val config = RecordServiceProvider.AudioRecordConfig.createDefault()
        assertEquals(180_000, config.grantPermisTimeoutMs)
        assertEquals(600_000, config.prolongedRecordTimeMs)
        assertEquals(5, config.maxUploadRetry)
        assertEquals(180_000L, config.getMaxPermisDenyDuration())
        // getMaxPermisDenyDuration is an extension callable on a null receiver, and there it gives
        // the same 180_000 as the default config.
        assertEquals(180_000L, (null as RecordServiceProvider.AudioRecordConfig?).getMaxPermisDenyDuration())
    }

    @Test
    fun serviceReadsTheConfigFromItsToggleAndReportsEvents() {
        val service = RecordService.getInstance()
        assertEquals(5, offMain { service.getAudioRecordConfig() }.maxUploadRetry)

        File(RuntimeEnvironment.getApplication().filesDir, ApolloService.SETTINGS_FILE).writeText(
            "{\"${RecordService.TOGGLE_AUDIO_RECORD}\":{\"allow\":true,\"params\":{\"config\":\"{\\\"max_retry\\\":2}\"}}}")
        ApolloService.refresh()
        assertEquals(2, offMain { service.getAudioRecordConfig() }.maxUploadRetry)
        // fromJson refuses the main thread, so the default config serves there.
        assertEquals(5, service.getAudioRecordConfig().maxUploadRetry)

        // Event 12 is expected to show up as an OmegaSDK line that starts with EVENT_RECORD and
        // contains event=12.
        service.getEventReporter().report(12, "5")
        assertTrue(ShadowLog.getLogsForTag("OmegaSDK").any { it.msg.startsWith(RecordService.EVENT_RECORD) && it.msg.contains("event=12") })
    }
}
