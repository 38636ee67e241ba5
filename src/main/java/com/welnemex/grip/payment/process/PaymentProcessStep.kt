/*
 * Names each step that a payment process view state can report through its step property.
 */
package com.welnemex.grip.payment.process

enum class PaymentProcessStep {
    PAYEE_SELECTION,
    PAYEE_ADDRESS,
    LOADING,
    CONFIGURATION,
    MANAGE_RECURRING_PAYMENT,
    ACCOUNT,
    FREQUENCY,
    START_DATE,
    NOTES,
    SUCCESS,
    END
}
