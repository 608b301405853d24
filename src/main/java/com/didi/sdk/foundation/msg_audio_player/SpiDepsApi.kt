/*
 * Static facade callable from Java over TTService and RequestEnvService, each singleton fetched
 * lazily on first use. Trip and DMC callers use separate entry points that pass the same arguments
 * to playTts and return its Int result.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so getInstance runs once, on first access.
         */
        private val ttsService: TTService by lazy { TTService.getInstance() }

        private val reqEnv: RequestEnvService  by lazy { RequestEnvService.getInstance() }

        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Calls getInstance on every call instead of using the cached ttsService.
            TTService.getInstance().cancelTtsTask(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl

    }
}
