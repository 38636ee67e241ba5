/*
 * Closed range of dates, both ends inclusive, whose iteration is delegated to LocalDateIterator.
 */
package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

class LocalDateRange(override val start: LocalDate, override val endInclusive: LocalDate)
    : Iterable<LocalDate>, ClosedRange<LocalDate> {
    override fun iterator() = LocalDateIterator(start, endInclusive)
}
