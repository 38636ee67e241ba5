/*
 * Result of loading a user's alerts: either the alert list or a bare failure with no detail.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.model.Alert

sealed class GetAvailableUserAlertsResult {
    data class Success(val alerts: List<Alert>) : GetAvailableUserAlertsResult()
    object Failure : GetAvailableUserAlertsResult()
}
