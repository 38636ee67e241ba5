/*
 * Contract for loading a user's available alerts and setting an alert's email, push and SMS flags,
 * keyed by user rather than account.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.user.model.UserId

interface AvailableUserAlertsDataSource {
    suspend fun getAvailableAlerts(userId: UserId): AvailableUserAlertsDataSourceResult
    suspend fun updateAlertConfig(
        userId: UserId,
        alertId: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): UpdateAvailableUserAlertsDataSourceResult
}
