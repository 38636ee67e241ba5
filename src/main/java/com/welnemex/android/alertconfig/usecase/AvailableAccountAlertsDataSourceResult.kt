/*
 * Outcome of loading account alerts: either the alerts together with their categories, or a single
 * failure carrying no detail.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertCategory

sealed class AvailableAccountAlertsDataSourceResult {

    data class Success(
        val alerts: List<Alert>,
        val categories: List<AlertCategory>
    ) : AvailableAccountAlertsDataSourceResult()

    object Failure : AvailableAccountAlertsDataSourceResult()
}
