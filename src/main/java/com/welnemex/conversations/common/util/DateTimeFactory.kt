/*
 * Supplies the current Date and an elapsed-realtime clock, so callers can inject time.
 */
package com.welnemex.conversations.common.util

import java.util.Date

interface DateTimeFactory {
    fun now(): Date = Date()
    fun elapsedRealtime(): Long
}
