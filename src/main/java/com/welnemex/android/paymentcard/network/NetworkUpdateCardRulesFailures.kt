/*
 * All six fields are nullable; transaction and merchant types are integer lists, and both spending
 * limits nest a NetworkSpendingLimitFailure.
 */
package com.welnemex.android.paymentcard.network

data class NetworkUpdateCardRulesFailures(
    val allTransactions: String?,
    val international: String?,
    val transactionTypes: List<Int>?,
    val merchantTypes: List<Int>?,
    val spendingLimitByMonth: NetworkSpendingLimitFailure?,
    val spendingLimitByTransaction: NetworkSpendingLimitFailure?,
)
