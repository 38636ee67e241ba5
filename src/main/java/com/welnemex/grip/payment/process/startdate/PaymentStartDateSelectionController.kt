/*
 * Supplies day cells to the calendar built by BaseCalendarController. populate stores the
 * selectable dates and the two highlighted dates, then sets the month span. buildCellModel turns
 * each date into a cell model from that stored state.
 */
package com.welnemex.grip.payment.process.startdate

import com.airbnb.epoxy.EpoxyModel
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.grip.common.view.calendar.BaseCalendarController
import org.joda.time.LocalDate

internal class PaymentStartDateSelectionController(private val cellClickListener: (LocalDate) -> Unit) : BaseCalendarController() {

    private var selectableDates: List<LocalDate>? = null
    private var primarySelectedDate: LocalDate? = null
    private var secondarySelectedDate: LocalDate? = null

    fun populate(calendarRange: Pair<LocalDate, LocalDate>,
                 selectableDates: List<LocalDate>,
                 selectedDates: PaymentStartDatePickerSelectedDates?) {
        this.selectableDates = selectableDates

        // With showProcessingAsPrimarySelection true, primary is the processing date, which may be
        // null, and secondary is the arrival date; otherwise the two swap.
        val activeDates = if (selectedDates == null) {
            null
        } else if (selectedDates.showProcessingAsPrimarySelection) {
            Pair(selectedDates.processingDate, selectedDates.arrivalDate)
        } else {
            Pair(selectedDates.arrivalDate, selectedDates.processingDate)
        }
        primarySelectedDate = activeDates?.first
        secondarySelectedDate = activeDates?.second

        // The fields are assigned before this call, so any cells built from the new month span see
        // the new selection.
        setMonths(calendarRange.first.toMonthWithYear(), calendarRange.second.toMonthWithYear())
    }

    /**
     * This is whichever date populate made primary, so it is the processing date or the arrival
     * date depending on the flag.
     */
    fun currentSelectedDate(): LocalDate? {
        return primarySelectedDate
    }

    override fun buildCellModel(date: LocalDate): EpoxyModel<*> {
        return PaymentStartDateSelectionCellModel(
                date,
                date == primarySelectedDate,
                date == secondarySelectedDate,
                selectableDates?.contains(date) ?: false,
                cellClickListener
        )
    }
}
