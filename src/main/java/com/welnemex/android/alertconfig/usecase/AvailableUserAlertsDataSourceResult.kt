/*
 * Outcome of loading user alerts: an alert list with no categories, or a detail-free failure.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert

sealed class AvailableUserAlertsDataSourceResult {

    data class Success(
        val alerts: List<Alert>,
    ) : AvailableUserAlertsDataSourceResult()

    object Failure : AvailableUserAlertsDataSourceResult()
}
