package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Runs work on the main thread or on a shared background pool.
 */
object ThreadUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Cached pool: reuses idle threads and creates new ones as needed, with no upper bound.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Runs the block at once when already on the main thread, else posts it there.
     */
    @JvmStatic
    fun runOnUiThread(block: () -> Unit) {
        // Inline on the main thread, so the block runs before the caller continues; from other
        // threads it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(Function0Runnable(block))
    }

    @JvmStatic
    fun runOnBackground(block: () -> Unit) {
        executor.execute(Function0Runnable(block))
    }

    /**
     * Unlike runOnBackground, an exception thrown by block is held in the Future, not raised on
     * the pool thread.
     */
    @JvmStatic
    fun execute(block: () -> Unit): Future<Any?> = executor.submit(FunctionCallable(block))

    /**
     * Posts to the main thread after delayMillis.
     */
    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        // Same handler as runOnUiThread, so removeCallbacks with the same Runnable instance
        // cancels it.
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }
}
