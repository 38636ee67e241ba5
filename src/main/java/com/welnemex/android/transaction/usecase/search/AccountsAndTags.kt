/*
 * Pairs a list of accounts with a list of string tags.
 */
package com.welnemex.android.transaction.usecase.search

import com.welnemex.android.account.model.Account

data class AccountsAndTags(
    val accounts: List<Account>,
    val tags: List<String>
)
