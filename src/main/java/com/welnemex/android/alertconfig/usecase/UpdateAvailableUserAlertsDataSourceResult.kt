package com.welnemex.android.alertconfig.usecase

/**
 * Represents a completed UpdateAvailableUserAlertsDataSourceResult
 */
sealed class UpdateAvailableUserAlertsDataSourceResult {
    /**
     * Represents a successful UpdateAvailableUserAlertsDataSourceResult
     */
    object Success : UpdateAvailableUserAlertsDataSourceResult()

    /**
     * Represents an unsuccessful UpdateAvailableUserAlertsDataSourceResult
     */
    object Failure : UpdateAvailableUserAlertsDataSourceResult()
}
