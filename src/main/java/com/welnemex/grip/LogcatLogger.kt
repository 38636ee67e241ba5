/*
 * Sends messages to Android logcat at debug level and exceptions at warning level, splitting long
 * messages so that no single call goes over the length limit.
 */
package com.welnemex.grip

import android.util.Log
import com.welnemex.android.utils.Logger

object LogcatLogger : Logger {

    private const val MAX_LOG_LENGTH = 4000

    override fun logMessage(tag: String, message: String) {
        if (message.length < MAX_LOG_LENGTH) {
            Log.d(tag, message)
        } else {
            // Splits at each newline, then cuts longer lines into pieces of at most MAX_LOG_LENGTH
            // characters. For example, a 9000-character line is logged as 4000, 4000 and 1000
            // characters; i++ then skips the newline itself.
            var i = 0
            val length = message.length
            while (i < length) {
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = minOf(newline, i + MAX_LOG_LENGTH)
                    val part = message.substring(i, end)
                    Log.d(tag, part)
                    i = end
                } while (i < newline)
                i++
            }
        }
    }

    override fun logException(tag: String, throwable: Throwable) {
        Log.w(tag, "Exception:", throwable)
    }

    override fun reportException(throwable: Throwable) {
        logException("generic", throwable)
    }
}
