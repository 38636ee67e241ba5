/*
 * Finds one alert of an account by its alert type id, searching the repository's full alert list
 * for that account. A repository failure and an id that is not in the list both give the same
 * Failure, so callers cannot tell them apart.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.repository.AccountAlertRepository

class GetAccountAlertSingleUseCase(
        private val accountAlertTypeRepository: AccountAlertRepository
) : GetAccountAlertUseCase {

    override suspend fun getAlert(accountId: AccountId, alertId: String): GetAccountAlertResult {
        return when (val result = accountAlertTypeRepository.getAccountAlerts(accountId)) {
            is GetAvailableAccountAlertsResult.Success -> {
                // If several alerts share the id, the first in list order is returned.
                val alert = result.alerts.firstOrNull { it.alertType.id == alertId }
                if (alert == null) {
                    GetAccountAlertResult.Failure
                } else {
                    GetAccountAlertResult.Success(alert)
                }
            }
            GetAvailableAccountAlertsResult.Failure -> {
                GetAccountAlertResult.Failure
            }
        }
    }
}
