/*
 * Recycler model for a calendar month header that shows the localized month name together with the
 * year. The holder caches the TextView in bindView; bind turns the Month enum into a string
 * resource and formats it with the year through a two-argument string resource. Its monthWithYear
 * is public because BaseCalendarController.indexOfMonthHeader reads it to find a header's adapter
 * position.
 */
package com.welnemex.grip.common.view.calendar

import android.widget.TextView
import android.view.View
import com.welnemex.android.calendar.data.Month
import com.welnemex.android.calendar.data.MonthWithYear
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * Data class equality compares only monthWithYear, so two headers for the same month and year
 * count as equal models.
 */
data class CalendarMonthModel(
        val monthWithYear: MonthWithYear
) : RecyclerModel<CalendarMonthModel.CalendarMonthHolder>() {

    class CalendarMonthHolder : RecyclerHolder() {
        lateinit var monthText: TextView
        override fun bindView(itemView: View) {
            monthText = itemView.findViewById(R.id.monthText)
        }
    }

    override fun getDefaultLayout() = R.layout.model_calendar_month

    override fun createNewHolder() = CalendarMonthHolder()
    override fun bind(holder: CalendarMonthHolder) {
        // An exhaustive when expression over all twelve Month values yields a resource id, not
        // text; the text is resolved below.
        val monthName = when (monthWithYear.month) {
            Month.JANUARY -> R.string.january
            Month.FEBRUARY -> R.string.february
            Month.MARCH -> R.string.march
            Month.APRIL -> R.string.april
            Month.MAY -> R.string.may
            Month.JUNE -> R.string.june
            Month.JULY -> R.string.july
            Month.AUGUST -> R.string.august
            Month.SEPTEMBER -> R.string.september
            Month.OCTOBER -> R.string.october
            Month.NOVEMBER -> R.string.november
            Month.DECEMBER -> R.string.december
        }
        // The TextView's own context resolves the strings. The month name goes in as the first
        // format argument and year.toString() as the second, so how they are joined depends
        // entirely on two_args_with_space.
        holder.monthText.apply {
            text = context.run {
                getString(
                        R.string.two_args_with_space,
                        getString(monthName),
                        monthWithYear.year.toString()
                )
            }
        }
    }

}
