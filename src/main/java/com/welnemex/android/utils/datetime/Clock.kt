/*
 * Abstracts the current instant and time zone; System reads the device clock and default zone.
 */
package com.welnemex.android.utils.datetime

import java.time.Instant
import java.time.ZoneId

interface Clock {
    fun now(): Instant
    fun timeZone(): ZoneId
    object System : Clock {
        override fun now(): Instant = Instant.now()
        override fun timeZone(): ZoneId = ZoneId.systemDefault()
    }
}
