package com.welnemex.android.transaction.network

/** Contains created or updated transactions, and the ids of transactions that were inactivated. */
data class NetworkTransactionResults(
    val transactions: List<NetworkTransaction>,
    val inactivatedTransactionIds: List<String>,
)
