/*
 * Outcome of fetching the alerts in one category for an account: the alert list, or Failure.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert

sealed class GetAvailableAccountAlertsForCategoryResult {
    data class Success(val alerts: List<Alert>) : GetAvailableAccountAlertsForCategoryResult()
    object Failure : GetAvailableAccountAlertsForCategoryResult()
}
