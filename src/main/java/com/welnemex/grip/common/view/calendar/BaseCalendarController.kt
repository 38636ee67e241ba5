/*
 * Supplies this app's own row models for a calendar built on CalendarController, and finds where a
 * given month's header sits in the adapter. The build overrides return CalendarMonthModel,
 * CalendarDayOfWeekModel and a plain layout-only model. indexOfMonthHeader scans the adapter's
 * current models for a CalendarMonthModel whose month and year match.
 */
package com.welnemex.grip.common.view.calendar

import com.welnemex.android.calendar.data.DayOfWeek
import com.welnemex.android.calendar.data.MonthWithYear
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.android.calendar.view.CalendarController
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.grip.R
import org.joda.time.LocalDate

abstract class BaseCalendarController : CalendarController() {

    // Adapter position of the month header for the given date, or null when that month isn't shown
    fun indexOfMonthHeader(date: LocalDate) =
            adapter.copyOfModels
                    .indexOfFirst { (it as? CalendarMonthModel)?.monthWithYear == date.toMonthWithYear() }
                    .let { if (it >= 0) it else null }

    /**
     * indexOfMonthHeader finds the header by comparing the monthWithYear passed in here, so the
     * model must keep that value unchanged.
     */
    override fun buildMonthModel(monthWithYear: MonthWithYear) =
            CalendarMonthModel(monthWithYear)

    override fun buildDayOfWeekModel(dayOfWeek: DayOfWeek) =
            CalendarDayOfWeekModel(dayOfWeek)

    /**
     * The date is ignored, so every empty cell gets the same layout with nothing bound into it.
     */
    override fun buildEmptyCellModel(date: LocalDate) =
            SingleViewEpoxyModel(R.layout.model_calendar_empty_cell)

}
