/*
 * Maps a sync result into domain form, converting each transaction with its own mapper and
 * wrapping each inactivated id as a TransactionId.
 */
package com.welnemex.android.transaction.network.mappers

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionResults
import com.welnemex.android.transaction.network.NetworkTransactionResults

fun NetworkTransactionResults.toDomain(): TransactionResults =
    TransactionResults(
        transactions = transactions.map { it.toDomain() },
        inactivatedTransactionIds = inactivatedTransactionIds.map { TransactionId(it) }
    )
