package com.welnemex.grip.util

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.utils.DateUtil
import com.welnemex.grip.R

object DaysOfMonthUtil {

    /**
     * Tapping a chosen day removes it, and a day is added while the list is not full. Once full,
     * the tap replaces the list: [5, 20] with 2 required, tapping 10 gives [10].
     */
    fun determineDaysOfMonth(days: List<Int>, selectedDay: Int, daysRequired: Int): List<Int> =
        (when {
            selectedDay in days -> days - selectedDay
            days.size != daysRequired -> days + selectedDay
            else -> setOf(selectedDay)
        }).sorted()

    fun getDaysOfMonthPreviewText(days: List<Int>): StringProvider? = days.map {
        // Day 31 stands for the last business day, not a numbered day.
        if (it == 31) StringProvider.stringProviderForResource(R.string.last_business_day)
        else StringProvider.stringProviderForString(DateUtil.appendMonthEnding(it))
    }.let {
        // Previews cover one or two days only. Any other count gives null.
        when (it.size) {
            0 -> null
            1 -> StringProvider.stringProviderForResource(R.string.arg_of_the_month, it.first())
            2 -> StringProvider.stringProviderForResource(R.string.arg_and_arg_of_the_month, it.first(), it.last())
            else -> null
        }
    }

    /**
     * For a day of the month, determines all the other days we should disable
     * within "offset" number of days of it.
     * Ie. for the 15th, if offset is 7, return [8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 22]
     * Note that days wrap around past the 31st back to the 1st, and before the 1st back to the 31st
     */
    fun getDisabledDaysFromSelectedDay(selectedDay: Int, offset: Int): List<Int> = (-offset..offset).map { day ->
        val proposedDay = (selectedDay + day) % 31
        // Remainders of zero or below wrap back from 31. For the 30th with offset 3, this gives
        // [27, 28, 29, 31, 1, 2].
        if (proposedDay <= 0) 31 + proposedDay else proposedDay
    }.filterNot { it == selectedDay }

}
