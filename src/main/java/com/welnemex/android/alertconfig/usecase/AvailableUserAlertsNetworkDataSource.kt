/*
 * Builds the list of alerts a user can configure by joining two service replies: the alert types
 * attached to the user and a map of display definitions keyed by type id. getAvailableAlerts calls
 * getUserAlerts first and then getAlertDisplayDefinitions, and any non-success reply from either
 * returns Failure at once, so no partial list comes back. updateAlertConfig sends the email, push
 * and SMS flags in one put call and maps its reply onto the update result.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.network.AlertConfigApiService
import com.welnemex.android.alertconfig.network.GetAccountAlertsResponse
import com.welnemex.android.alertconfig.network.GetAlertDisplayDefinitionsResponse
import com.welnemex.android.alertconfig.network.PutAccountAlertResponse
import com.welnemex.android.user.model.UserId

class AvailableUserAlertsNetworkDataSource(
        private val alertConfigApiService: AlertConfigApiService
) : AvailableUserAlertsDataSource {

    override suspend fun getAvailableAlerts(userId: UserId): AvailableUserAlertsDataSourceResult {
        val alertTypeIds = when (val alertsResponse = alertConfigApiService.getUserAlerts(userId.id)) {
            is GetAccountAlertsResponse.Success -> alertsResponse.alertTypes
            else -> return AvailableUserAlertsDataSourceResult.Failure
        }

        val alerts = when (val definitionsResponse = alertConfigApiService.getAlertDisplayDefinitions(userId.id)) {
            is GetAlertDisplayDefinitionsResponse.Success -> definitionsResponse.definitions
            else -> return AvailableUserAlertsDataSourceResult.Failure
        }

        // The user's type order is kept, and a type with no matching definition is dropped; for
        // example, types a, b and c with definitions for only a and c give two alerts.
        val alertsList = alertTypeIds
                .mapNotNull { alertType ->
                    val definition = alerts[alertType.id]
                    if (definition != null) {
                        Alert(definition.name, definition.description, alertType, definition.displayCategory)
                    } else {
                        null
                    }
                }

        return AvailableUserAlertsDataSourceResult.Success(alertsList)
    }

    override suspend fun updateAlertConfig(
            userId: UserId,
            alertId: String,
            emailEnabled: Boolean,
            pushEnabled: Boolean,
            smsEnabled: Boolean
    ): UpdateAvailableUserAlertsDataSourceResult {
        // A when used as a value must be exhaustive, so these two branches cover every
        // PutAccountAlertResponse.
        return when (alertConfigApiService.updateUserAlert(userId.id, alertId, emailEnabled, pushEnabled, smsEnabled)) {
            PutAccountAlertResponse.Success -> UpdateAvailableUserAlertsDataSourceResult.Success
            PutAccountAlertResponse.Error.Unknown -> UpdateAvailableUserAlertsDataSourceResult.Failure
        }
    }
}
