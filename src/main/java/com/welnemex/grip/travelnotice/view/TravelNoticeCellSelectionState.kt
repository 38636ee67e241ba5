package com.welnemex.grip.travelnotice.view

/**
 * When selecting a date range in the travel notice calendar, dates can have
 * one of several selection states. This defines what the possible state are for each
 * individual date cell, and allows that selection state to be exposed in a generic way
 * (since the [com.welnemex.grip.common.view.calendar.BaseCalendarController] does not know how
 * to create it's different concrete [com.welnemex.grip.common.view.calendar.BaseCalendarCellModel],
 * and doesn't know the type of date range selection you might want to use).
 */
enum class TravelNoticeCellSelectionState {
  /**
   * Not part of the selected date range, and not a boundary,
   * so needs no special rendering.
   */
  NONE,
  /**
   * A single selected date, which happens when no date range has
   * been selected yet, and the user has selected a single date.
   */
  SELECTED_SINGLE,
  /**
   * The first date in a selected date range. Will have special rendering from other dates.
   * This date is the one that is first selected, where as SELECTED_RANGE_END is the
   * date that is later selected and completes the selected date range.
   */
  SELECTED_RANGE_START,
  /**
   * The last date in a selected date range. Will have special rendering from other dates.
   * This date is the one that is later selected and completes the selected date range,
   * where as SELECTED_RANGE_START is the date that is first selected.
   */
  SELECTED_RANGE_END,
  /**
   * A date that is contained within a selected date range, and also the left edge of a
   * row in the calendar view, and so should have cool rounded edges. Also serves as the
   * start of a highlight row.
   */
  HIGHLIGHTED_WITH_ROUNDED_LEFT,
  /**
   * A date that is contained within a selected date range, and also the right edge of a
   * row in the calendar view, and so should have cool rounded edges. Also serves as the
   * end of a highlight row.
   */
  HIGHLIGHTED_WITH_ROUNDED_RIGHT,
  /**
   * A date that is contained within a selected date range, and also the middle of a row,
   * so it should be highlighted but does not have any cool rounded edges.
   */
  HIGHLIGHTED,
}
