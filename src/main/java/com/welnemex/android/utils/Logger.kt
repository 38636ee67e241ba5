/*
 * Logging contract covering tagged messages, tagged exceptions and untagged exception reporting.
 */
package com.welnemex.android.utils

interface Logger {
    fun logMessage(tag: String, message: String)
    fun logException(tag: String, throwable: Throwable)
    fun reportException(throwable: Throwable)
}
