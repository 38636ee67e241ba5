/*
 * Fetches an account's available alerts once by handing the call straight to the repository.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.repository.AccountAlertRepository

public class GetAvailableAccountAlertsSingleUseCase(
    private val accountAlertRepository: AccountAlertRepository,
) : GetAvailableAccountAlertsUseCase {

    override suspend fun getAvailableAlerts(accountId: AccountId): GetAvailableAccountAlertsResult {
        // The repository's Success or Failure is returned unchanged, with no filtering here.
        return accountAlertRepository.getAccountAlerts(accountId)
    }
}
