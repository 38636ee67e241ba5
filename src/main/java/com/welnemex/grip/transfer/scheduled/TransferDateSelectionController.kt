/*
 * Builds the transfer date calendar. populate stores the chosen date and sets the months spanning
 * the selectable range. Each date's cell is then marked selectable and selected by testing it
 * against that range.
 */
package com.welnemex.grip.transfer.scheduled

import com.airbnb.epoxy.EpoxyModel
import com.welnemex.android.calendar.data.LocalDateRange
import com.welnemex.android.calendar.data.rangeTo
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.grip.common.view.calendar.BaseCalendarController
import org.joda.time.LocalDate

class TransferDateSelectionController(
    private val cellClickListener: (LocalDate) -> Unit
) : BaseCalendarController() {

  /**
   * Fixed when the controller is created: today through twelve months later, so a date thirteen
   * months ahead is greyed.
   */
  private val selectableDates: LocalDateRange = LocalDate.now()..LocalDate.now().plusMonths(12)
  private var currentDate: LocalDate? = null

  fun populate(currentDate: LocalDate?) {
    this.currentDate = currentDate
    setMonths(selectableDates.first().toMonthWithYear(), selectableDates.last().toMonthWithYear())
  }

  override fun buildCellModel(date: LocalDate): EpoxyModel<*> {
    return TransferDateSelectionCellModel(
        date = date,
        isSelected = selectableDates.contains(date) && date == currentDate,
        isSelectable = selectableDates.contains(date),
        cellClickListener = cellClickListener)
  }
}
