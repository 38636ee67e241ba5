/*
 * Callbacks for picking a start date and submitting it.
 */
package com.welnemex.grip.payment.process.startdate

import org.joda.time.LocalDate

interface PaymentStartDatePickerCallbacks {
    fun onStartDateClicked(date: LocalDate)
    fun onStartDateSubmitClicked()
}
