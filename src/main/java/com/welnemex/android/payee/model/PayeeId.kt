package com.welnemex.android.payee.model

/**
 * Server id of a bill-pay payee; equal when the id strings match.
 */
data class PayeeId(val id: String)
