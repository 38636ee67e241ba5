/*
 * Pairs a list of transactions with a separate list of inactivatedTransactionIds.
 */
package com.welnemex.android.transaction.model

data class TransactionResults(
    val transactions: List<Transaction>,
    val inactivatedTransactionIds: List<TransactionId>
)
