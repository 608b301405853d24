package com.didi.sdk.foundation.tools

/**
 * Keeps the driver tools' status, e.g. 16 while a broadcast order is shown.
 */
class ToolsManager private constructor() {

    /**
     * Volatile so a status set on one thread is seen at once by reads on any other.
     */
    @Volatile
    private var currentStatus: Int = 0

    fun setStatus(status: Int) {
        currentStatus = status
    }

    fun getStatus(): Int = currentStatus

    companion object {
        private val INSTANCE by lazy { ToolsManager() }

        @JvmStatic
        fun getInstance(): ToolsManager = INSTANCE
    }
}
