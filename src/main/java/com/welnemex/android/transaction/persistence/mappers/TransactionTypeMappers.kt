/*
 * Converts transaction types to and from the integers stored in the database. The numbers are
 * persisted, so changing one would make existing rows decode as a different type.
 */
package com.welnemex.android.transaction.persistence.mappers

import com.welnemex.android.transaction.model.TransactionType

internal fun Int.toTransactionType(): TransactionType =
    when (this) {
        0 -> TransactionType.POS
        1 -> TransactionType.CASH
        2 -> TransactionType.CHECK
        3 -> TransactionType.ECHECK
        4 -> TransactionType.FEE
        5 -> TransactionType.INTEREST
        6 -> TransactionType.TAX
        7 -> TransactionType.TRANSFER
        8 -> TransactionType.ONLINE
        9 -> TransactionType.ATM
        else -> TransactionType.UNKNOWN
    }

internal fun TransactionType.toDatabase(): Int =
    when (this) {
        TransactionType.POS -> 0
        TransactionType.CASH -> 1
        TransactionType.CHECK -> 2
        TransactionType.ECHECK -> 3
        TransactionType.FEE -> 4
        TransactionType.INTEREST -> 5
        TransactionType.TAX -> 6
        TransactionType.TRANSFER -> 7
        TransactionType.ONLINE -> 8
        TransactionType.ATM -> 9
        // UNKNOWN is stored as 10, which has no branch in toTransactionType. It reads back through
        // the else fallback, as does any value below 0 or above 9.
        TransactionType.UNKNOWN -> 10
    }
