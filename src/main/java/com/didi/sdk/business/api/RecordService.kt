package com.didi.sdk.business.api

import com.didi.sdk.tools.utils.ThreadUtils

/**
 * The app's record service: the audio record config from its toggle, and the reporter of record events.
 */
class RecordService private constructor() {

    /**
     * Every overload ends up in the four-argument one, with the parts not given sent as null.
     */
    private val eventReporter = object : RecordServiceProvider.EventReporter {
        override fun report(event: Int) = report(event, null, null, null)

        override fun report(event: Int, content: String?) = report(event, content, null, null)

        override fun report(event: Int, content: String?, error: String?) = report(event, content, error, null)

        override fun report(event: Int, content: String?, error: String?, message: String?) {
            // All record events share one Omega event, and the event code goes in the "event"
            // attribute.
            OmegaTracker.getInstance().trackEvent(EVENT_RECORD, mapOf(
                "event" to event, "content" to content, "error" to error, "message" to message))
        }
    }

    fun getEventReporter(): RecordServiceProvider.EventReporter = eventReporter

    /**
     * The config from the toggle's JSON; the default config when the toggle is off, its JSON is
     * empty or unreadable, or this runs on the main thread (where fromJson refuses to parse).
     */
    fun getAudioRecordConfig(): RecordServiceProvider.AudioRecordConfig {
        val json = ToggleService.getInstance().getToggle(TOGGLE_AUDIO_RECORD)
            ?.takeIf { it.allow() }
            ?.experiment
            ?.getParam(PARAM_CONFIG, "")
        // Any runtime failure in fromJson counts as no config and falls back to the default below.
        val config = try {
            RecordServiceProvider.AudioRecordConfig.fromJson(json)
        } catch (e: RuntimeException) {
            null
        }
        return config ?: RecordServiceProvider.AudioRecordConfig.createDefault()
    }

    /** Parses the config off the main thread, then hands it to the callback on the main thread. */
    fun getAudioRecordConfig(callback: (RecordServiceProvider.AudioRecordConfig) -> Unit) {
        ThreadUtils.runOnBackground {
            val config = getAudioRecordConfig()
            // The callback runs on the UI thread, so it may touch views.
            ThreadUtils.runOnUiThread { callback(config) }
        }
    }

    companion object {
        /**
         * The Apollo toggle name; renaming it reads a different toggle.
         */
        const val TOGGLE_AUDIO_RECORD = "driver_audio_record_config"
        const val PARAM_CONFIG = "config"
        const val EVENT_RECORD = "kf_record_event"

        /**
         * Built on the first getInstance; Kotlin's lazy is synchronized by default, so only one
         * instance is made.
         */
        private val INSTANCE by lazy { RecordService() }

        @JvmStatic
        fun getInstance(): RecordService = INSTANCE
    }
}
