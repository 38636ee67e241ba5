package com.welnemex.android.payment.model

/**
 * Server id of a bill payment; equal when the id strings match.
 */
data class PaymentId(val id: String)
