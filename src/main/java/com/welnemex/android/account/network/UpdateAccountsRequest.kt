/*
 * Groups ordering changes for several accounts, each entry pairing an AccountId with a nullable
 * sortIndex.
 */
package com.welnemex.android.account.network

import com.welnemex.android.account.model.AccountId

data class UpdateAccountsRequest(
    val accounts: List<AccountUpdate>
) {

    data class AccountUpdate(
        val accountId: AccountId,
        val sortIndex: Int?
    )
}
