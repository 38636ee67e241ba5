/*
 * Month-boundary helpers and operators that let two LocalDates form a range.
 */
package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

fun LocalDate.firstDayOfSameMonth() = withDayOfMonth(1)

/**
 * Stepping back from the next month's first day works for any length, e.g. Jan 31 gives Jan 31.
 */
fun LocalDate.lastDayOfSameMonth() = plusMonths(1).firstDayOfSameMonth().minusDays(1)

operator fun LocalDate.rangeTo(otherDate: LocalDate) = LocalDateRange(this, otherDate)
operator fun LocalDate.inc() = plusDays(1)
