/*
 * Joins selection and calendar state with the current screen, such as CALENDAR.
 */
package com.welnemex.grip.payment.process.end

interface PaymentEndViewState : PaymentEndSelectionViewState, PaymentEndDateCalendarViewState {
    val screen: PaymentEndOptionScreen
}
