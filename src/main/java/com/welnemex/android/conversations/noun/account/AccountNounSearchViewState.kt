/*
 * Immutable snapshot of account search state: loading flag, query text, optional type filter,
 * selected account ids and listed rows.
 */
package com.welnemex.android.conversations.noun.account

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType

data class AccountNounSearchViewState(
    val loading: Boolean,
    val query: String,
    val accountType: DisplayAccountType?,
    val selectedAccounts: Set<AccountId>,
    val accounts: List<DisplayAccountNoun>
)
