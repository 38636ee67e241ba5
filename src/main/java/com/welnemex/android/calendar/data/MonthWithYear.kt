/*
 * Pairs a month with a year so months can be ordered, stepped across year boundaries and iterated
 * as ranges.
 */
package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

data class MonthWithYear(val month: Month, val year: Int) : Comparable<MonthWithYear> {

    fun firstDayOfTheMonth(): LocalDate {
        // Today's date only serves as a base; its day of month is reset to 1 below.
        val date = LocalDate.now()
                .withMonthOfYear(month.toLocalDateMonthOrdinal())
                .withYear(year)
        return date.firstDayOfSameMonth()
    }

    override fun compareTo(other: MonthWithYear) =
        when {
            // Year decides first; equal years fall back to month order, e.g. March 2024 against
            // January 2024 gives 2.
            year - other.year != 0 -> year - other.year
            else -> month.ordinal - other.month.ordinal
        }

    operator fun rangeTo(other: MonthWithYear) = MonthWithYearRange(this, other)

    operator fun inc() =
        MonthWithYear(
            if (month == Month.DECEMBER) Month.JANUARY else month.inc(),
            if (month == Month.DECEMBER) year.inc() else year)

}
