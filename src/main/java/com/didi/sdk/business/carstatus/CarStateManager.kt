package com.didi.sdk.business.carstatus

import com.didi.sdk.business.api.OnlineStateService

/**
 * The driver's car state: online or not, the state code and why it last changed, and whether a
 * start-off (going online) is in progress.
 */
class CarStateManager private constructor() {

    companion object {
        const val STATE_START_OFF = 1
        const val STATE_OFFLINE = 3

        /**
         * Built eagerly when the companion is initialized.
         */
        private val INSTANCE = CarStateManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * online can be set from outside; the other fields change only through changeState.
     */
    @Volatile
    var online = false

    @Volatile
    var isStartOff = false
        private set

    /**
     * Starts offline until the first changeState.
     */
    @Volatile
    var state = STATE_OFFLINE
        private set

    @Volatile
    var reason = 0
        private set

    /**
     * Applies a new state. [byServer] marks a change the server ordered; [notify] reports the
     * state code to OnlineStateService.
     */
    fun changeState(online: Boolean, state: Int, reason: Int, byServer: Boolean, startOff: Boolean, notify: Boolean) {
        this.online = online
        this.state = state
        this.reason = reason
        this.isStartOff = startOff
        // Only the state code is reported, after all fields are set.
        if (notify) OnlineStateService.getInstance().updateStatus(state)
    }
}
