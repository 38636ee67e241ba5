/*
 * Supplies the base calendar with a month span and builds one cell model per date. Dates inside
 * the allowed range are selectable, and the date equal to selectedDate is selected. populate must
 * run before cells are built, because until then calendarRange is null and every cell is
 * unselectable.
 */
package com.welnemex.grip.payment.process.end

import com.airbnb.epoxy.EpoxyModel
import com.welnemex.android.calendar.data.rangeTo
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.grip.common.view.calendar.BaseCalendarController
import kotlin.ranges.ClosedRange
import org.joda.time.LocalDate

class PaymentEndDateSelectionController(
    private val cellClickListener: (LocalDate) -> Unit
) : BaseCalendarController() {

    private var calendarRange: ClosedRange<LocalDate>? = null
    private var selectedDate: LocalDate? = null

    fun populate(calendarRange: Pair<LocalDate, LocalDate>, selectedDate: LocalDate?) {
        // The closed range includes both ends, so the first and last dates are both selectable.
        this.calendarRange = calendarRange.first .. calendarRange.second
        this.selectedDate = selectedDate
        // The span covers whole months from the endpoints, so days in those months that fall
        // outside the range still appear, greyed out.
        setMonths(calendarRange.first.toMonthWithYear(), calendarRange.second.toMonthWithYear())
    }

    override fun buildCellModel(date: LocalDate): EpoxyModel<*> =
        PaymentEndDateSelectionCellModel(
            date,
            date == selectedDate,
            calendarRange?.contains(date) ?: false,
            cellClickListener
        )

}
