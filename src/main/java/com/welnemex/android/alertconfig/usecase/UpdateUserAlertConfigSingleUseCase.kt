/*
 * Updates the current user's alert configuration for one alert type by reading the current user
 * id, then passing it with the alert type and channel flags to the user alert repository and
 * returning that result.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.repository.UpdateUserAlertConfigResult
import com.welnemex.android.alertconfig.repository.UserAlertRepository
import com.welnemex.android.user.persistence.CurrentUserIdProvider

internal class UpdateUserAlertConfigSingleUseCase(
    private val userAlertRepository: UserAlertRepository,
    private val currentUserIdProvider: CurrentUserIdProvider,
): UpdateUserAlertConfigUseCase {

    override suspend fun updateUserAlertConfig(
        alertType: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): UpdateUserAlertConfigResult {
        // The id is read on every call, so the update targets whichever user is current at that
        // moment.
        val id = currentUserIdProvider.readCurrentUserId()
        return userAlertRepository.updateUserAlertConfig(id, alertType, emailEnabled, pushEnabled, smsEnabled)
    }
}
