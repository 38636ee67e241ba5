/*
 * Which of the two panels the start date dialog currently shows.
 */
package com.welnemex.grip.payment.process.startdate

enum class PaymentStartDateScreen {
    AVAILABLE_DELIVERY_OPTION_SELECTION,
    CALENDAR_DATE_PICKER
}
