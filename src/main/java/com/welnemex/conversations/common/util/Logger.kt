/*
 * Logging abstraction with separate methods for messages and thrown errors.
 */
package com.welnemex.conversations.common.util

interface Logger {
    fun log(message: String)
    fun logError(throwable: Throwable)
}
