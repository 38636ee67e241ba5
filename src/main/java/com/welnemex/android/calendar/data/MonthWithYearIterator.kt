/*
 * Yields each month from start through endInclusive, returning the current value before advancing;
 * a start after the end yields nothing.
 */
package com.welnemex.android.calendar.data

class MonthWithYearIterator(
    start: MonthWithYear,
    private val endInclusive: MonthWithYear) : Iterator<MonthWithYear> {

    private var currentValue: MonthWithYear = start

    override fun hasNext() = currentValue <= endInclusive

    override fun next(): MonthWithYear {
        val value = currentValue
        currentValue = currentValue.inc()
        return value
    }

}
