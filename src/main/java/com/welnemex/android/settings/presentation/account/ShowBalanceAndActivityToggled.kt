/*
 * Reducer that overwrites one account's showAccountBalanceAndActivity flag with the given value
 * and keeps every other AccountSettings field as copy leaves it.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.model.AccountSettings

internal class ShowBalanceAndActivityToggled(
  private val showAccountBalanceAndActivity: Boolean,
): (AccountSettings) -> AccountSettings {
  override fun invoke(s: AccountSettings): AccountSettings =
    s.copy(
      showAccountBalanceAndActivity = showAccountBalanceAndActivity,
    )
}
