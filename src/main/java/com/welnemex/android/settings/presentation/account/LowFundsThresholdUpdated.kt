/*
 * Builds a reducer over one account's settings that stores the typed low funds threshold after
 * passing it through StringUtil.sanitizeCurrencyAmount. Other alert features are left as they are.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.utils.StringUtil

internal class LowFundsThresholdUpdated(
  private val lowFundsAlertThreshold: String,
): (AccountSettings) -> AccountSettings {
  override fun invoke(accountSettings: AccountSettings): AccountSettings {
    // Only a LowFundsAlert feature carries a threshold, so the sanitized value is dropped for any
    // other feature.
    return accountSettings.copy(
      alertFeature = when (val alertFeature = accountSettings.alertFeature) {
        is AccountAlertFeature.LowFundsAlert -> alertFeature.copy(
          lowFundsAlertThreshold = StringUtil.sanitizeCurrencyAmount(lowFundsAlertThreshold),
        )

        else -> alertFeature
      },
    )
  }
}
