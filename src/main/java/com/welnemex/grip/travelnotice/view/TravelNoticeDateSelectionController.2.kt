package com.welnemex.grip.travelnotice.view

import com.welnemex.android.calendar.data.DayOfWeek

import org.joda.time.LocalDate

fun LocalDate.isFirstDayOfMonth() = dayOfMonth == 1

/**
 * True when tomorrow falls in another month, which covers every month length and leap years.
 */
private fun LocalDate.isLastDayOfMonth() = monthOfYear != plusDays(1).monthOfYear

private fun LocalDate.isSunday() = DayOfWeek.fromLocalDate(this) == DayOfWeek.SUNDAY

private fun LocalDate.isSaturday() = DayOfWeek.fromLocalDate(this) == DayOfWeek.SATURDAY
