/*
 * Writes messages and exceptions, each stamped with the current time, to a LogFileHandlerThread
 * built from the given LogFileUtil. The thread is created lazily on the first log call. At that
 * moment a default uncaught exception handler is installed that logs the crash to the file and
 * then passes it to the handler that was installed before.
 */
package com.welnemex.grip

import com.welnemex.android.utils.Logger
import com.welnemex.grip.logging.LogFileHandlerThread
import com.welnemex.grip.logging.LogFileUtil

class LogFileLogger(private val logFileUtil: LogFileUtil) : Logger {

    private val logFileHandlerThread: LogFileHandlerThread by lazy {
        LogFileHandlerThread(logFileUtil).also {
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

            // The type check stops a handler that is already a LogFileUncaughtExceptionHandler
            // from being wrapped a second time.
            if (defaultHandler !is LogFileUncaughtExceptionHandler) {
                Thread.setDefaultUncaughtExceptionHandler(
                    LogFileUncaughtExceptionHandler(defaultHandler)
                )
            }
        }
    }

    override fun logMessage(tag: String, message: String) {
        logFileHandlerThread.addText(tag, System.currentTimeMillis(), message)
    }

    override fun logException(tag: String, throwable: Throwable) {
        logFileHandlerThread.addThrowable(tag, System.currentTimeMillis(), throwable)
    }

    override fun reportException(throwable: Throwable) {
        logException("generic", throwable)
    }

    private inner class LogFileUncaughtExceptionHandler(
        private val defaultExceptionHandler: Thread.UncaughtExceptionHandler
    ) : Thread.UncaughtExceptionHandler {

        override fun uncaughtException(thread: Thread, ex: Throwable) {
            logException("Uncaught exception", ex)
            defaultExceptionHandler.uncaughtException(thread, ex)
        }
    }
}
