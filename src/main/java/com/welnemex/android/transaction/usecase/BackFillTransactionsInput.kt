/*
 * Selects the scope of a transaction backfill: either one account, given by its AccountId, or all
 * accounts.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.account.model.AccountId

sealed class BackFillTransactionsInput {
    data class SingleAccount(val accountId: AccountId) : BackFillTransactionsInput()
    object AllAccounts : BackFillTransactionsInput()
}
