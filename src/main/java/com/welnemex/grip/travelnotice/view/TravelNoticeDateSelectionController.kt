package com.welnemex.grip.travelnotice.view

import com.welnemex.android.calendar.data.DayOfWeek
import com.welnemex.android.calendar.data.rangeTo
import com.welnemex.android.calendar.data.toMonthWithYear
import com.welnemex.grip.common.view.calendar.BaseCalendarController
import org.joda.time.LocalDate

/**
 * Implementation of a [BaseCalendarController] that handles the logic for displaying
 * a custom date range selection, by accepting a start date and end date and all logic
 * needed to handle properly rendering the selected date ranges.
 *
 * @param cellClickListener The handler for any date clicks.
 */
class TravelNoticeDateSelectionController(private val cellClickListener: (LocalDate) -> Unit) :
  BaseCalendarController() {

  private var minSelectableDate: LocalDate? = null // Dates prior to this date cannot be selected
  private var maxSelectableDate: LocalDate? = null // Dates after this date cannot be selected
  private var startDate: LocalDate? = null
  private var endDate: LocalDate? = null

  fun populate(
    minSelectableDate: LocalDate,
    maxSelectableDate: LocalDate,
    startDate: LocalDate?,
    endDate: LocalDate?
  ) {
    this.minSelectableDate = minSelectableDate
    this.maxSelectableDate = maxSelectableDate
    this.startDate = startDate
    this.endDate = endDate

    setMonths(minSelectableDate.toMonthWithYear(), maxSelectableDate.toMonthWithYear())
  }

  override fun buildCellModel(date: LocalDate): TravelNoticeDateSelectionCellModel {
    // populate must run before any cell is built, or requireNotNull throws
    // IllegalArgumentException.
    val minSelectableDate = requireNotNull(this.minSelectableDate)
    val maxSelectableDate = requireNotNull(this.maxSelectableDate)
    val startDate = this.startDate
    val endDate = this.endDate
    val selectableDateRange = minSelectableDate..maxSelectableDate
    val isDateSelectable = date in selectableDateRange

    val selectionState: TravelNoticeCellSelectionState = when {
      // Start is matched before end, so a date equal to both takes this branch.
      startDate == date -> when { // When the date is at the start of a range
        // The last day of a month ends its block, so a start there shows as single. With start Jan
        // 31 and end Feb 3, Jan 31 is marked single.
        endDate == null || startDate.isSaturday() || startDate.isLastDayOfMonth() -> // situations where we consider the start date as the single date
          TravelNoticeCellSelectionState.SELECTED_SINGLE
        else -> // otherwise the beginning of a range
          TravelNoticeCellSelectionState.SELECTED_RANGE_START
      }
      endDate == date -> when { // When the date is at the end of a range
        // An end on a Sunday or on the 1st opens a new row, so it shows as single. With end Feb 1,
        // Feb 1 is marked single.
        startDate == null || endDate.isSunday() || endDate.isFirstDayOfMonth() -> // situations where we consider the end date as the single date
          TravelNoticeCellSelectionState.SELECTED_SINGLE
        else -> // otherwise the end of a range
          TravelNoticeCellSelectionState.SELECTED_RANGE_END
      }
      startDate != null && endDate != null && (startDate..endDate).contains(date) -> when {
        // The left edge is checked first, so a Sunday that is also the last day of a month gets
        // the rounded left edge.
        date.isSunday() || date.isFirstDayOfMonth() -> // the left edge of a row
          TravelNoticeCellSelectionState.HIGHLIGHTED_WITH_ROUNDED_LEFT
        date.isSaturday() || date.isLastDayOfMonth() -> // the right edge of a row
          TravelNoticeCellSelectionState.HIGHLIGHTED_WITH_ROUNDED_RIGHT
        else -> TravelNoticeCellSelectionState.HIGHLIGHTED
      }
      else -> TravelNoticeCellSelectionState.NONE
    }

    return TravelNoticeDateSelectionCellModel(
      date,
      selectionState,
      isDateSelectable,
      cellClickListener
    )
  }
}

fun LocalDate.isFirstDayOfMonth() = dayOfMonth == 1

/**
 * True when tomorrow falls in another month, which covers every month length and leap years.
 */
private fun LocalDate.isLastDayOfMonth() = monthOfYear != plusDays(1).monthOfYear

private fun LocalDate.isSunday() = DayOfWeek.fromLocalDate(this) == DayOfWeek.SUNDAY

private fun LocalDate.isSaturday() = DayOfWeek.fromLocalDate(this) == DayOfWeek.SATURDAY
