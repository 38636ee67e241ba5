/*
 * Twelve months ordered January first; inc wraps December to January, and fromLocalDate indexes by
 * toMonthOrdinal.
 */
package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

enum class Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    operator fun inc(): Month = Month.values()[(this.ordinal + 1) % 12]

    companion object {
        fun fromLocalDate(date: LocalDate): Month {
            return Month.values()[date.toMonthOrdinal()]
        }
    }
}
