/*
 * Plays a raw sound for a broadcast order with a one-shot MediaPlayer on the context from
 * ContextProviderService; one lazily created instance serves every caller.
 */
package com.didi.sdk.business.broadorder

import android.media.MediaPlayer
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.broadorder.model.BroadOrder

/**
 * Plays the sounds of broadcast orders.
 */
class BroadOrderPlayer private constructor() {

    /**
     * Plays the raw sound once; logs when it can't be played.
     */
    fun playSound(order: BroadOrder, rawId: Int) {
        val player = MediaPlayer.create(ContextProviderService.getInstance().context, rawId)
        // MediaPlayer.create returns null when the sound can't be prepared, so only the order id
        // is logged and nothing plays.
        if (player == null) {
            BusinessLogger.getInstance().info("BroadOrderPlayer cannot play sound for order ${order.mOid}")
            return
        }
        player.setOnCompletionListener { it.release() }
        player.start()
    }

    companion object {
        private val INSTANCE by lazy { BroadOrderPlayer() }

        @JvmStatic
        fun getInstance(): BroadOrderPlayer = INSTANCE
    }
}
