/*
 * Holds daily and period deposit counts and amounts beside their limits, plus a single-deposit
 * cap; all fields are nullable.
 */
package com.welnemex.android.deposit.network

data class NetworkRemoteDepositLimit(
    val dailyDepositsCount: Int?,
    val dailyDepositsLimit: Int?,
    val dailyAmount: String?,
    val dailyAmountLimit: String?,
    val periodDepositsCount: Int?,
    val periodDepositsLimit: Int?,
    val periodAmount: String?,
    val periodAmountLimit: String?,
    val singleDepositAmountLimit: String?
)
