package com.welnemex.android.alertconfig.usecase

/**
 * Represents a completed UpdateAccountAlertConfigResult
 */
sealed class UpdateAccountAlertConfigResult {
    /**
     * Represents a successful UpdateAccountAlertConfigResult
     */
    object Success : UpdateAccountAlertConfigResult()

    /**
     * Represents an unsuccessful UpdateAccountAlertConfigResult
     */
    object Failure : UpdateAccountAlertConfigResult()
}
