/*
 * Maps a Joda LocalDate to a Sunday-first weekday enum through the ordinal from
 * toDayOfWeekOrdinal.
 */
package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

enum class DayOfWeek {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY;

    companion object {
        fun fromLocalDate(date: LocalDate): DayOfWeek {
            return DayOfWeek.values()[date.toDayOfWeekOrdinal()]
        }
    }
}
