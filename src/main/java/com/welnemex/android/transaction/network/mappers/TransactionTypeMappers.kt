/*
 * Maps a server transaction-type string to TransactionType by exact, case-sensitive match;
 * anything else, such as "online" or "DEBIT", becomes UNKNOWN.
 */
package com.welnemex.android.transaction.network.mappers

import com.welnemex.android.transaction.model.TransactionType

fun String.transactionTypeToDomain(): TransactionType {
    return when (this) {
        "ONLINE" -> TransactionType.ONLINE
        "ATM" -> TransactionType.ATM
        "FEE" -> TransactionType.FEE
        "POS" -> TransactionType.POS
        "TAX" -> TransactionType.TAX
        "CASH" -> TransactionType.CASH
        "CHECK" -> TransactionType.CHECK
        "INTEREST" -> TransactionType.INTEREST
        "ECHECK" -> TransactionType.ECHECK
        "TRANSFER" -> TransactionType.TRANSFER
        else -> TransactionType.UNKNOWN
    }
}
