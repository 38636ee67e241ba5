/*
 * Deposit account domain record; a non-null accountId can be resolved to linked account details.
 */
package com.welnemex.android.depositaccount.model

import com.welnemex.android.account.model.AccountId

data class DepositAccount(
    val welnemexId: String,
    val name: String,
    val rdcAccountType: DepositAccountType,
    val accountId: AccountId?,
    val status: DepositAccountStatus
)
