/*
 * Pairs a transaction with its account's id, name and type, so rows can show and format it without
 * looking the account up.
 */
package com.welnemex.android.dashboard.presentation.transaction

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.transaction.model.Transaction

data class DisplayTransaction(
    val transaction: Transaction,
    val accountId: AccountId,
    val accountName: String,
    val accountType: AccountType
)
