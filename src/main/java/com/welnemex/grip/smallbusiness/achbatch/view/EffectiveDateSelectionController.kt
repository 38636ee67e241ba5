/*
 * Builds the calendar for picking an effective date on top of CalendarController. populate stores
 * the allowed dates and the current selection and sets the month range. The overridden build
 * methods supply month headers, weekday labels, blank cells and day cells. Day cells are checked
 * against the stored state, so populate must run before models are built.
 */
package com.welnemex.grip.smallbusiness.achbatch.view

import com.airbnb.epoxy.EpoxyModel
import com.welnemex.android.calendar.data.DayOfWeek
import com.welnemex.android.calendar.data.MonthWithYear
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.android.calendar.view.CalendarController
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.grip.R
import com.welnemex.grip.common.view.calendar.CalendarDayOfWeekModel
import com.welnemex.grip.common.view.calendar.CalendarMonthModel
import org.joda.time.LocalDate

class EffectiveDateSelectionController(
    private val cellClickListener: (LocalDate) -> Unit
): CalendarController() {
    private var selectedDate: LocalDate? = null
    private var effectiveDates = listOf<LocalDate>()

    /**
     * effectiveDates must not be empty, or first() throws. Its first and last entries set the
     * month range, so they are taken as the earliest and latest dates.
     */
    fun populate(effectiveDates: List<LocalDate>, selectedDate: LocalDate?) {
        this.effectiveDates = effectiveDates
        this.selectedDate = selectedDate
        setMonths(
            this.effectiveDates.first().toMonthWithYear(),
            this.effectiveDates.last().toMonthWithYear()
        )
    }

    override fun buildMonthModel(monthWithYear: MonthWithYear): CalendarMonthModel {
        return CalendarMonthModel(monthWithYear)
    }

    override fun buildDayOfWeekModel(dayOfWeek: DayOfWeek): CalendarDayOfWeekModel {
        return CalendarDayOfWeekModel(dayOfWeek)
    }

    override fun buildEmptyCellModel(date: LocalDate): SingleViewEpoxyModel {
        return SingleViewEpoxyModel(layout = R.layout.model_calendar_empty_cell)
    }

    override fun buildCellModel(date: LocalDate): EpoxyModel<*> {
        return EffectiveDateSelectionCellModel(
            date,
            date == selectedDate,
            date in effectiveDates,
            cellClickListener
        )
    }
}
