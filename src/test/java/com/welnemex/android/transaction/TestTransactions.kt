/*
 * Builds Transaction fixtures where only the id, date, pending status and account vary; the amount
 * is always one, the type is POS, optionals are None and lists are empty.
 */
package com.welnemex.android.transaction

import arrow.core.None
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.model.TransactionType
import java.math.BigDecimal

/**
 * The date is epoch milliseconds, and accountId defaults to "a".
 */
fun testTransaction(
    id: String, date: Long, pending: TransactionPendingStatus = TransactionPendingStatus.RECONCILED, accountId: String = "a",
) = Transaction(
    TransactionId(id), emptyList(), BigDecimal.ONE, None, TransactionType.POS, None, None, None, AccountId(accountId),
    None, None, None, None, date, pending, None, emptyList(), None, None,
)
