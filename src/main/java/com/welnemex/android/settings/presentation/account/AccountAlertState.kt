package com.welnemex.android.settings.presentation.account

/**
 * Represents the state of alert management for a given account
 */
sealed class AccountAlertState {
    /**
     * Alert status is loading (or has not yet been determined)
     */
    object Loading : AccountAlertState()

    /**
     * The account has [count] active alerts
     */
    data class ActiveAlerts(val count: Int) : AccountAlertState()

    /**
     * Alerts on this account can be edited
     */
    object Edit : AccountAlertState()

    /**
     * Alerts are not available for this account
     */
    object NotAvailable : AccountAlertState()

    /**
     * No alerts are shown for this account
     */
    object Hidden : AccountAlertState()
}
