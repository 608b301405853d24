package com.didi.sdk.business.broadorder.view

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel

/**
 * Counts down the seconds a driver has to answer a broadcast order.
 */
class BroadOrderViewModel : ViewModel() {

    interface CountDownListener {
        /** The time is up. */
        fun grabWaitFinish()

        /** [count] seconds are left; [desc] is the text the count down was started with. */
        fun grabWaitTick(count: Long, desc: String?)
    }

    /**
     * Main looper, so every tick and the finish run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    /**
     * Starts from [wait] seconds, or from [defaultDuration] when [wait] isn't positive; ticks once a
     * second from the first count down to 1, then finishes. A running count down is replaced.
     */
    fun startCountDown(wait: Int, desc: String?, defaultDuration: Int, listener: CountDownListener) {
        cancelCountDown()
        // Example: with wait 0 and defaultDuration 15, ticks go from 15 down to 1, and the finish
        // comes about 15 seconds after the start. If neither value is positive, the first run
        // finishes at once.
        var left = (if (wait > 0) wait else defaultDuration).toLong()
        val task = object : Runnable {
            override fun run() {
                if (left <= 0) {
                    // Cleared before the listener runs, so a new count down started from
                    // grabWaitFinish is not wiped.
                    tick = null
                    listener.grabWaitFinish()
                    return
                }
                // Reports the current value, then lowers it.
                listener.grabWaitTick(left--, desc)
                handler.postDelayed(this, ONE_SECOND)
            }
        }
        tick = task
        // The first tick runs at once, not after a second.
        task.run()
    }

    fun cancelCountDown() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }

    /**
     * Stops pending ticks so the listener isn't called after the model is cleared.
     */
    override fun onCleared() {
        cancelCountDown()
    }

    companion object {
        private const val ONE_SECOND = 1000L
    }
}
