package com.welnemex.conversations.common.util

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Returns a new date representing this date with [minutes] added. Can be negative to subtract.
 */
fun Date.plusMinutes(minutes: Int): Date {
    // Converting to Long first keeps large minute counts from overflowing. Example: 90 minutes
    // gives 5,400,000 ms.
    val millis = TimeUnit.MILLISECONDS.convert(minutes.toLong(), TimeUnit.MINUTES)
    return Date(this.time + millis)
}

/**
 * Returns a new date representing this date with [days] subtracted. Can be negative to add.
 */
fun Date.minusDays(days: Int): Date {
    // Each day is a fixed 86,400,000 ms, whatever the calendar or time zone.
    val millis = TimeUnit.MILLISECONDS.convert(days.toLong(), TimeUnit.DAYS)
    return Date(this.time - millis)
}
