/*
 * Connects the app's Logger to the CrashReporter. Messages and caught exceptions become
 * breadcrumbs, with exceptions sent as stack trace text, while reportException hands the throwable
 * itself to the reporter.
 */
package com.welnemex.grip

import com.welnemex.android.utils.Logger
import com.welnemex.grip.logging.CrashReporter

class CrashReportingLogger(private val crashReporter: CrashReporter): Logger {
    override fun logMessage(tag: String, message: String) {
        crashReporter.logBreadcrumb(tag, message)
    }

    override fun logException(tag: String, throwable: Throwable) {
        crashReporter.logBreadcrumb(tag, getStackTraceString(throwable))
    }

    override fun reportException(throwable: Throwable) {
        crashReporter.logException(throwable)
    }

    /**
     * Kotlin's stackTraceToString includes causes and suppressed exceptions, not just the top
     * frame list.
     */
    private fun getStackTraceString(throwable: Throwable): String = throwable.stackTraceToString()
}
