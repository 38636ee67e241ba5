package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

class LocalDateIterator(
    start: LocalDate,
    private val endInclusive: LocalDate) : Iterator<LocalDate> {

    private var currentValue: LocalDate = start

    /**
     * The end is included, and an end before the start yields nothing.
     */
    override fun hasNext() = currentValue <= endInclusive

    override fun next(): LocalDate {
        val value = currentValue
        // Advance after capturing, so the start date is returned first.
        currentValue = currentValue.plusDays(1)
        return value
    }

}
