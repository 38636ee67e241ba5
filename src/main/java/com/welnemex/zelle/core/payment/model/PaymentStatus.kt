/*
 * Lifecycle states of a payment; UNKNOWN receives any unrecognised status string.
 */
package com.welnemex.zelle.core.payment.model

enum class PaymentStatus{
    SUCCESS,
    FAILURE,
    PENDING,
    CANCELED,
    EXPIRED,
    RETRIED,
    UNKNOWN,
}
