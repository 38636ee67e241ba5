package com.welnemex.android.common.ui

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread; delays are skipped during application test runs.
 */
object HandlerUtil {

    /**
     * Runnables always run on the main looper, whatever thread posts them.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(runnable: Runnable, duration: Long) {
        // In application test runs the delay is dropped to zero.
        handler.postDelayed(runnable, if (TestRun.isApplicationTestRun()) 0L else duration)
    }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun removeCallbacks(runnable: Runnable) {
        // Removes only pending posts of this same Runnable instance.
        handler.removeCallbacks(runnable)
    }
}
