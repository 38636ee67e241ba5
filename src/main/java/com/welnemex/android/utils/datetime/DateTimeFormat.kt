/*
 * Formats dates in US English, e.g. "Mar 5", and adds the year ("Mar 5, 2019") only when it
 * differs from the system clock's current year.
 */
package com.welnemex.android.utils.datetime

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun LocalDate.formatShortMonthWithDay(): String = format(DateTimeFormatter.ofPattern("MMM d", Locale.US))

fun LocalDate.singleDateFormat(): String = when {
    year == LocalDate.now().year -> formatShortMonthWithDay()
    else -> format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US))
}
