package com.welnemex.android.calendar.data

import org.joda.time.LocalDate

// LocalDate represents January as 1 and December as 12
// January is mapped to 0 so that we can track each month on the calendar as an ordinal
fun LocalDate.toMonthOrdinal(): Int = monthOfYear - 1

fun LocalDate.toMonthWithYear() = MonthWithYear(Month.fromLocalDate(this), year)

/**
 * Inverse of toMonthOrdinal: JANUARY (ordinal 0) becomes LocalDate month 1.
 */
fun Month.toLocalDateMonthOrdinal(): Int = this.ordinal + 1
