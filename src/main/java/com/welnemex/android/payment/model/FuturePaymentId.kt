package com.welnemex.android.payment.model

/**
 * Server id of one future occurrence of a recurring payment.
 */
data class FuturePaymentId(val id: String)
