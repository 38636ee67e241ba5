/*
 * Builds a reducer over one account's settings that writes the given low funds alert flag into a
 * LowFundsAlert feature. Accounts with any other alert feature keep that feature unchanged.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountSettings

internal class LowFundsAlertToggled(
  private val lowFundsAlertEnabled: Boolean,
): (AccountSettings) -> AccountSettings {
  override fun invoke(s: AccountSettings): AccountSettings {
    return s.copy(
      alertFeature = when (val alertFeature = s.alertFeature) {
        is AccountAlertFeature.LowFundsAlert -> alertFeature.copy(
          lowFundsAlertEnabled = lowFundsAlertEnabled,
        )

        else -> alertFeature
      },
    )
  }
}
