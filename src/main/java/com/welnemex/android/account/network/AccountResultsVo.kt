/*
 * Holds a batch of accounts along with the ids of accounts reported as inactivated.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId

data class AccountResultsVo(
    val accounts: List<Account>,
    val inactivatedAccountIds: List<AccountId>,
)
