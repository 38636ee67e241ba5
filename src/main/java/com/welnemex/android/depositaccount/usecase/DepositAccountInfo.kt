/*
 * Deposit accounts plus enrollable account ids, the same two lists the create use case returns.
 */
package com.welnemex.android.depositaccount.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.model.DepositAccount

data class DepositAccountInfo(
        val accounts: List<DepositAccount>,
        val enrollableAccountIds: List<AccountId>
)
