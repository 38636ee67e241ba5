/*
 * Receives date taps and submit clicks from the end date calendar view.
 */
package com.welnemex.grip.payment.process.end

import org.joda.time.LocalDate

interface PaymentEndDateCalendarCallbacks {
    fun onEndDateCalendarItemClicked(selectedDate: LocalDate)
    fun onEndDateSubmissionClicked()
}
