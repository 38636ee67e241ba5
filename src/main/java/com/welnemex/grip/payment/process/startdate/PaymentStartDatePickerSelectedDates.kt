/*
 * Pairs a processing and arrival date, flagging which one the calendar highlights as primary.
 */
package com.welnemex.grip.payment.process.startdate

import org.joda.time.LocalDate

data class PaymentStartDatePickerSelectedDates(
    val processingDate: LocalDate?,
    val arrivalDate: LocalDate,
    val showProcessingAsPrimarySelection: Boolean
)
