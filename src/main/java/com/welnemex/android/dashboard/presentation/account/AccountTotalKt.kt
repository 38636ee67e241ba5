/*
 * Extension functions that turn an AccountTotal into display text: a string resource id for its
 * type's title, and plural-aware StringProviders for its counts.
 */
@file:JvmName("AccountTotalKt")

package com.welnemex.android.dashboard.presentation.account

import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.dashboard.R

/**
 * Returns a resource id, not text. The when has no else, so any new DisplayAccountType value needs
 * a branch here.
 */
fun AccountTotal.titleText() = when (type) {
  DisplayAccountType.CASH -> R.string.cash
  DisplayAccountType.CREDIT -> R.string.credit
  DisplayAccountType.BORROWED -> R.string.borrowed
  DisplayAccountType.INVESTMENTS -> R.string.investments
}

/**
 * numberOfAccounts is passed twice, after the plurals resource id.
 */
fun AccountTotal.accountCountText(): StringProvider = StringProvider.stringProviderForQuantityResource(
    R.plurals.accounts_count,
    numberOfAccounts, numberOfAccounts)

/**
 * Same pattern for the failed count; it returns a provider even when the count is zero.
 */
fun AccountTotal.failedAccountsText(): StringProvider = StringProvider.stringProviderForQuantityResource(
    R.plurals.accounts_failed_to_update, numberOfAccountsFailedToUpdate,
    numberOfAccountsFailedToUpdate)
