/*
 * Inclusive month range that can be iterated, delegating to MonthWithYearIterator.
 */
package com.welnemex.android.calendar.data

class MonthWithYearRange(override val start: MonthWithYear, override val endInclusive: MonthWithYear)
    : Iterable<MonthWithYear>, ClosedRange<MonthWithYear> {
    override fun iterator() = MonthWithYearIterator(start, endInclusive)
}
