package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId

/**
 * Unlike the user-level variant, the caller names the account here. Each channel flag is passed
 * separately, so all three channels are set in one call.
 */
interface UpdateAccountAlertConfigUseCase {
    /**
     * Updates alert config for an account
     *
     * @param accountId The account associated with this alert config
     * @param alertType The type of the alert
     * @param emailEnabled If email is enabled for this alert config
     * @param pushEnabled If push is enabled for this alert config
     * @param smsEnabled If sms is enabled for this alert config
     *
     * @return UpdateAccountAlertConfigResult Returns updateAccountAlertConfigResult indicating if the account config
     * was successfully updated for the account with the corresponding accountId else fails
     */
    suspend fun updateAccountAlertConfig(
        accountId: AccountId, alertType: String, emailEnabled: Boolean, pushEnabled: Boolean,
        smsEnabled: Boolean
    ): UpdateAccountAlertConfigResult
}
