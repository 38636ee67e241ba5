/*
 * Updates an account's alert configuration by passing the account id, the alert type and the
 * email, push and sms flags unchanged to the account alert repository.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.repository.AccountAlertRepository

internal class UpdateAccountAlertConfigSingleUseCase(
    val accountAlertRepository: AccountAlertRepository
) : UpdateAccountAlertConfigUseCase {

    /**
     * The repository's result is returned as is, with no mapping or error handling added here.
     */
    override suspend fun updateAccountAlertConfig(accountId: AccountId, alertType: String, emailEnabled: Boolean,
                                                  pushEnabled: Boolean, smsEnabled: Boolean
    ) = accountAlertRepository.updateAccountAlertConfig(accountId, alertType, emailEnabled, pushEnabled, smsEnabled)
}
