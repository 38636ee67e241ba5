package com.welnemex.android.ensenta.persistence

import java.time.Instant
import java.time.ZoneId

/**
 * Supplies the current time and time zone used for Ensenta requests.
 */
interface EnsentaTimeProvider {
    fun currentTime(): Instant
    fun currentTimeZone(): ZoneId
}
