/*
 * Turns a domain Account into the state for one account-list row, using the primary institution's
 * balance settings and a map of live sync statuses keyed by account id. AccountFormatting supplies
 * both the formatted balance and the subtext, and each call is told whether the account belongs to
 * the primary institution.
 */
@file:JvmName("AccountListItemViewStateKt")

package com.welnemex.android.account.presentation.list

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

fun Account.toListItemState(
  primaryInstitution: PrimaryInstitution,
  accountSyncStatus: Map<AccountId, SyncStatus>
): AccountListItemViewState {
  val displayBalance = AccountFormatting.getDisplayBalance(
    institution.id == primaryInstitution.id,
    this,
    primaryInstitution.balanceSettings
  )
  // An account missing from the map counts as UPDATED, so its row shows at full opacity without
  // progress.
  val syncStatus = accountSyncStatus[id] ?: SyncStatus.UPDATED

  val subtext = AccountFormatting.getAccountSubText(
    institution.id == primaryInstitution.id,
    this,
    syncStatus,
    false
  )

  return AccountListItemViewState(
    id = id,
    nameAccessibilityPrefix = when (type) {
      AccountType.DEPOSIT -> R.string.cash_account
      AccountType.LINE_OF_CREDIT -> R.string.credit_account
      else -> R.string.other_account
    },
    nameAccessibilitySuffix = institution.name.asStringProvider(),
    subtextViewState = subtext,
    balance = displayBalance.formattedBalance.asStringProvider(),
    balanceLabel = displayBalance.labelProvider,
    accountName = name.asStringProvider(),
    syncStatus = syncStatus,
    displayAccountType = type.toDisplayTypeOrNull()
  )
}
