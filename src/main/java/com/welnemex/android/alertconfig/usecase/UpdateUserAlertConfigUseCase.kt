package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.repository.UpdateUserAlertConfigResult

/**
 * Takes no user id because implementations resolve the current user themselves. The result type
 * comes from the repository package, not from this package's result classes.
 */
interface UpdateUserAlertConfigUseCase {
    /**
     * Updates alert config for the current user
     *
     * @param alertType The type of the alert
     * @param emailEnabled If email is enabled for this alert config
     * @param pushEnabled If push is enabled for this alert config
     * @param smsEnabled If sms is enabled for this alert config
     *
     * @return UpdateUserAlertConfigResult Returns updateUserAlertConfigResult indicating if the user alert config
     * with the corresponding alertType was successfully updated for the current user
     */
    suspend fun updateUserAlertConfig(
        alertType: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): UpdateUserAlertConfigResult
}
