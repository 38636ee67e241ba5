/*
 * Recycler model for one weekday label in the calendar's header row. The holder looks up the
 * TextView once in bindView, and bind then sets its text from a string resource chosen by the
 * weekday. As a data class, two models are equal exactly when their dayOfWeek values match.
 */
package com.welnemex.grip.common.view.calendar

import android.view.View
import android.widget.TextView
import com.welnemex.android.calendar.data.DayOfWeek
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CalendarDayOfWeekModel(
        private val dayOfWeek: DayOfWeek
) : RecyclerModel<CalendarDayOfWeekModel.CalendarDayOfWeekHolder>() {

    /**
     * dayText is lateinit, so bindView must run before bind; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    class CalendarDayOfWeekHolder : RecyclerHolder() {
        lateinit var dayText: TextView;
        override fun bindView(itemView: View) {
            dayText = itemView.findViewById(R.id.dayText)
        }
    }

    override fun getDefaultLayout() = R.layout.model_calendar_day_of_week

    override fun createNewHolder() = CalendarDayOfWeekHolder()
    override fun bind(holder: CalendarDayOfWeekHolder) {
        // The when is used as an expression with no else branch, so it must cover all seven
        // DayOfWeek values. A new enum value would stop this from compiling rather than leave a
        // label blank.
        holder.dayText.setText(when (dayOfWeek) {
            DayOfWeek.SUNDAY -> R.string.sunday_calendar_label
            DayOfWeek.MONDAY -> R.string.monday_calendar_label
            DayOfWeek.TUESDAY -> R.string.tuesday_calendar_label
            DayOfWeek.WEDNESDAY -> R.string.wednesday_calendar_label
            DayOfWeek.THURSDAY -> R.string.thursday_calendar_label
            DayOfWeek.FRIDAY -> R.string.friday_calendar_label
            DayOfWeek.SATURDAY -> R.string.saturday_calendar_label
        })
    }

}
