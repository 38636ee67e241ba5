/*
 * Saves each edited account in list order: its settings become UpdateAccountUseCase.Params, and
 * each use case run is awaited before the next one starts. The results match the input list by
 * index.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import kotlinx.coroutines.CoroutineScope

import java.math.BigDecimal

/**
 * Runs [UpdateAccountUseCase] for each of the given account settings and collects the results.
 */
internal class SaveClickedAccountUpdates(
  private val accountSettings: List<AccountSettings>,
  private val model: InstitutionAccountSettingsViewModel,
): suspend CoroutineScope.() -> List<UpdateAccountUseCase.Result> {
  /**
   * Accounts without a LowFundsAlert are sent with the alert off and a threshold of
   * BigDecimal.ONE, and so is a LowFundsAlert with a null threshold. A non-numeric threshold makes
   * toBigDecimal throw NumberFormatException, which stops the remaining updates.
   */
  override suspend fun invoke(scope: CoroutineScope): List<UpdateAccountUseCase.Result> =
    accountSettings.map { accountSettings ->
      model.updateAccountUseCase.run(
        UpdateAccountUseCase.Params(
          accountSettings.accountId,
          (accountSettings.alertFeature as? AccountAlertFeature.LowFundsAlert)
            ?.lowFundsAlertEnabled ?: false,
          when (val alertFeature = accountSettings.alertFeature) {
            is AccountAlertFeature.LowFundsAlert ->
              alertFeature.lowFundsAlertThreshold?.toBigDecimal() ?: BigDecimal.ONE
            else ->
              BigDecimal.ONE
          },
          accountSettings.showAccountBalanceAndActivity,
          accountSettings.showAccountInApp,
        ),
      )
    }
}
