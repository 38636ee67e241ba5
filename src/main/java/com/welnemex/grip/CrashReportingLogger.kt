package com.welnemex.grip

import com.welnemex.android.utils.Logger
import com.welnemex.grip.logging.CrashReporter

import java.io.PrintWriter
import java.io.StringWriter

class CrashReportingLogger(private val crashReporter: CrashReporter): Logger {
    override fun logMessage(tag: String, message: String) {
        crashReporter.logBreadcrumb(tag, message)
    }

    override fun logException(tag: String, throwable: Throwable) {
        // Logged exceptions become breadcrumbs holding the stack trace text, not separate crash
        // reports.
        crashReporter.logBreadcrumb(tag, getStackTraceString(throwable))
    }

    override fun reportException(throwable: Throwable) {
        crashReporter.logException(throwable)
    }

    private fun getStackTraceString(throwable: Throwable): String {
        // 256 is only the starting capacity; longer traces grow the buffer.
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        throwable.printStackTrace(pw)
        // Flush so everything written reaches the StringWriter before it is read.
        pw.flush()
        return sw.toString()
    }
}
