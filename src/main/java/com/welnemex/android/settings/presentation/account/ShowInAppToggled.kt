/*
 * Reducer that sets one account's showAccountInApp flag to the given value and copies the rest
 * unchanged.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.model.AccountSettings

internal class ShowInAppToggled(
  private val showAccountInApp: Boolean,
): (AccountSettings) -> AccountSettings {
  override fun invoke(s: AccountSettings): AccountSettings =
    s.copy(showAccountInApp = showAccountInApp)
}
