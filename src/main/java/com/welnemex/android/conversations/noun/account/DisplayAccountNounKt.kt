/*
 * Turns accounts into search-list rows and filters those rows. toDisplayAccountNoun combines an
 * Account with the primary institution and a sync status, then matchesQuery and matchesAccountType
 * each decide whether a row stays, passing every row when the query is blank or the filter is
 * null. The JvmName annotation fixes the JVM class name for these top-level functions.
 */
@file:JvmName("DisplayAccountNounKt")

package com.welnemex.android.conversations.noun.account

import android.content.Context
import arrow.core.getOrElse
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.toDisplayTypeOrNull
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.conversations.R
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.sync.model.SyncStatus

/**
 * Substring search that ignores case over name, holder name, institution and formatted balance,
 * while account numbers match case-sensitively; for example, query "sav" matches the name
 * "Savings". The Context resolves the name and balance text.
 */
internal fun DisplayAccountNoun.matchesQuery(query: String, applicationContext: Context): Boolean {
  if (query.isBlank()) return true
  return name.provideString(applicationContext).contains(query, ignoreCase = true) ||
      accountNumbers.contains(query) ||
      accountHolderName.map{ it.contains(query, ignoreCase = true) } . getOrElse { false } ||
      institutionName.contains(query, ignoreCase = true) ||
      balance.provideString(applicationContext).contains(query, ignoreCase = true)
}

internal fun DisplayAccountNoun.matchesAccountType(filterType: DisplayAccountType?): Boolean {
  // A null filter means no type restriction, so every row passes.
  if (filterType == null) return true
  return type == filterType
}

internal fun Account.toDisplayAccountNoun(
  primaryInstitution: PrimaryInstitution,
  syncStatus: SyncStatus
): DisplayAccountNoun {
  // Balance formatting depends on whether the account belongs to the primary institution and on
  // that institution's balance settings.
  val displayBalance = AccountFormatting.getDisplayBalance(
    isPrimaryInstitution = institution.id == primaryInstitution.id,
    account = this,
    balanceSettings = primaryInstitution.balanceSettings
  )
  return DisplayAccountNoun(
    name = asStringProvider(name),
    nameAccessibilityPrefix = when (type) {
      // Only DEPOSIT and LINE_OF_CREDIT get their own accessibility prefix; every other type uses
      // other_account.
      AccountType.DEPOSIT -> R.string.cash_account
      AccountType.LINE_OF_CREDIT -> R.string.credit_account
      else -> R.string.other_account
    },
    nameAccessibilitySuffix = asStringProvider(institution.name),
    type = type.toDisplayTypeOrNull(),
    balance = asStringProvider(displayBalance.formattedBalance),
    balanceLabel = displayBalance.labelProvider,
    accountNumbers = numbers,
    accountHolderName = accountHolderName,
    accountStatus = accountStatus,
    fetchedDate = fetchedDate,
    institutionName = institution.name,
    isPrimaryInstitution = institution.id == primaryInstitution.id,
    id = id,
    syncStatus = syncStatus
  )
}
