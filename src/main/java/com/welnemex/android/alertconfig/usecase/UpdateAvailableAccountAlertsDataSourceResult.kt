package com.welnemex.android.alertconfig.usecase

/**
 * Represents a completed UpdateAvailableAccountAlertsDataSourceResult
 */
sealed class UpdateAvailableAccountAlertsDataSourceResult {
    /**
     * Represents a successful UpdateAvailableAccountAlertsDataSourceResult
     */
    object Success : UpdateAvailableAccountAlertsDataSourceResult()

    /**
     * Represents an unsuccessful UpdateAvailableAccountAlertsDataSourceResult
     */
    object Failure : UpdateAvailableAccountAlertsDataSourceResult()
}
