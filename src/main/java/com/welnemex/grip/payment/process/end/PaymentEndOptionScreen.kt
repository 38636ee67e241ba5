/*
 * Lists the two screens the end-option selection can show.
 */
package com.welnemex.grip.payment.process.end

enum class PaymentEndOptionScreen {
    LIST,
    CALENDAR
}
