/*
 * Supplies the calendar's selected date, its range as a pair of dates, and the footer's label
 * text.
 */
package com.welnemex.grip.payment.process.end

import com.welnemex.android.common.ui.StringProvider
import org.joda.time.LocalDate

interface PaymentEndDateCalendarViewState {
    val selectedDate: LocalDate?
    val calendarRange: Pair<LocalDate, LocalDate>?
    val selectedDateText: StringProvider?
}
