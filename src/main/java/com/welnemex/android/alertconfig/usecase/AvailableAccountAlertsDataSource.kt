/*
 * Contract for loading an account's available alerts and for turning an alert's email, push and
 * SMS delivery on or off.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId

interface AvailableAccountAlertsDataSource {
    suspend fun getAvailableAlerts(accountId: AccountId): AvailableAccountAlertsDataSourceResult
    suspend fun updateAlertConfig(
        accountId: AccountId,
        alertId: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): UpdateAvailableAccountAlertsDataSourceResult
}
