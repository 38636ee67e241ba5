package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.account.settings.model.RunningBalanceSetting

/**
 * Updates the running balance setting of the institution-level settings in the view state.
 */
internal class RunningBalanceToggled(
  private val institutionSettings: InstitutionLevelAccountSettings,
  private val enabled: Boolean,
): (InstitutionAccountSettingsViewState) -> InstitutionAccountSettingsViewState {
  /**
   * The result is built from the institution settings passed in, not from s.institutionLevelAccountSettings,
   * so the state's institution settings are always replaced.
   */
  override fun invoke(s: InstitutionAccountSettingsViewState): InstitutionAccountSettingsViewState =
    s.copy(
      institutionLevelAccountSettings = institutionSettings.copy(
        runningBalanceSetting = when (val runningBalanceSetting = institutionSettings.runningBalanceSetting) {
          is RunningBalanceSetting.Available -> runningBalanceSetting.copy(
            enabled = enabled,
          )

          // When the setting is not available, the new flag is ignored.
          RunningBalanceSetting.NotAvailable -> runningBalanceSetting
        },
      ),
    )
}
