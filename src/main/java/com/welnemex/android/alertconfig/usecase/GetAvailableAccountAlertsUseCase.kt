/*
 * Contract for a one-shot, suspending fetch of an account's available alerts.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId

public interface GetAvailableAccountAlertsUseCase {

    public suspend fun getAvailableAlerts(
        accountId: AccountId,
    ): GetAvailableAccountAlertsResult
}
