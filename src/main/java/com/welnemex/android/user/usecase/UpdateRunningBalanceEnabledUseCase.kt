/*
 * Records the running-balance toggle in the local preferences data source only; no network request
 * happens here.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource

class UpdateRunningBalanceEnabledUseCase(
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
) {
    suspend fun run(runningBalanceEnabled: Boolean) {
        userPreferencesLocalDataSource.updateRunningBalanceEnabled(runningBalanceEnabled)
    }
}
