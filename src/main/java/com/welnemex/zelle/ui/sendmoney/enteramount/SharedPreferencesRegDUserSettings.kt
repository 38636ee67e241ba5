/*
 * Persists the choice not to show the Reg D notice again, per account id, as one string set in
 * shared preferences.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import android.content.SharedPreferences

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.sendmoney.domain.RegDUserSettingsDataSource

private const val KEY_REG_D_ACCOUNTS_FILTER = "send_money.reg_d_accounts_filter"

internal class SharedPreferencesRegDUserSettings(
  private val prefs: SharedPreferences
) : RegDUserSettingsDataSource {

  @Synchronized
  override fun doNotShowAgain(accountId: AccountId) {
    // plus builds a new set, so the set returned by preferences is left unchanged. Adding an id
    // that is already present leaves the stored set as it was.
    val updated = filteredAccounts.plus(accountId.id)
    prefs.edit().putStringSet(KEY_REG_D_ACCOUNTS_FILTER, updated).commit()
  }

  @Synchronized
  override fun shouldBeShownAgain(accountId: AccountId): Boolean {
    // For example, with {"a1"} stored, "a1" gives false and any other id gives true.
    return !filteredAccounts.contains(accountId.id)
  }

  private val filteredAccounts: Set<String>
    get() = prefs.getStringSet(KEY_REG_D_ACCOUNTS_FILTER, emptySet()) ?: emptySet()
}
