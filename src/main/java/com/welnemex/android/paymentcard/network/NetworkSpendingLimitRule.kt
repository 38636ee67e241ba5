/*
 * Holds a spending-limit rule id with optional whole-number block and notify amounts.
 */
package com.welnemex.android.paymentcard.network

data class NetworkSpendingLimitRule(
    val id: Int,
    val blockAmount: Int?,
    val notifyAmount: Int?,
)
