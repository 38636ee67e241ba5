/*
 * Loads and updates account alert settings over the network API. Loading makes two requests in
 * order: the account's alert types, then the user's display definitions. It returns Failure if
 * either request does not succeed. It then joins types to definitions by id to build Alert values,
 * and keeps only the categories that some alert uses. Updating sends all three channel flags in
 * one request and maps the response to success or failure.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.network.AlertConfigApiService
import com.welnemex.android.alertconfig.network.GetAccountAlertsResponse
import com.welnemex.android.alertconfig.network.GetAlertDisplayDefinitionsResponse
import com.welnemex.android.alertconfig.network.PutAccountAlertResponse
import com.welnemex.android.user.persistence.CurrentUserIdProvider

class AvailableAccountAlertsNetworkDataSource(
    private val alertConfigApiService: AlertConfigApiService,
    private val currentUserIdProvider: CurrentUserIdProvider
) : AvailableAccountAlertsDataSource {

    override suspend fun getAvailableAlerts(accountId: AccountId): AvailableAccountAlertsDataSourceResult {
        // The user id is read on each call, so each request uses whatever value the provider
        // returns at that moment.
        val userId = currentUserIdProvider.readCurrentUserId()
        val getAccountAlertsResponse = alertConfigApiService.getAccountAlerts(
            userId.id,
            accountId.id
        )
        // Any non-Success response ends the load here, before the definitions request is made.
        if (getAccountAlertsResponse !is GetAccountAlertsResponse.Success) {
            return AvailableAccountAlertsDataSourceResult.Failure
        }
        val alertTypes = getAccountAlertsResponse.alertTypes
        val getAlertDisplayDefinitionsResponse =
            alertConfigApiService.getAlertDisplayDefinitions(userId.id)
        if (getAlertDisplayDefinitionsResponse !is GetAlertDisplayDefinitionsResponse.Success) {
            return AvailableAccountAlertsDataSourceResult.Failure
        }
        val definitions = getAlertDisplayDefinitionsResponse.definitions
        // Alert types without a display definition are skipped
        val alerts = alertTypes.mapNotNull { type ->
            definitions[type.id]?.run {
                // Name, description and category come from the matched definition while the type
                // is kept as received; e.g. types A and B with only A defined yield one Alert.
                Alert(
                    name = name,
                    description = description,
                    alertType = type,
                    displayCategory = displayCategory
                )
            }
        }
        // Only categories that contain at least one alert are kept
        val categories = definitions.categories.filter { alertCategory ->
            alerts.map { it.displayCategory }.contains(alertCategory.id)
        }
        // Filtering keeps the definitions' category order; e.g. categories X and Y with alerts
        // only in X return just X.
        return AvailableAccountAlertsDataSourceResult.Success(
            alerts,
            categories,
        )
    }

    override suspend fun updateAlertConfig(
        accountId: AccountId,
        alertId: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean
    ): UpdateAvailableAccountAlertsDataSourceResult {
        val userId = currentUserIdProvider.readCurrentUserId()
        val putAccountAlertResponse = alertConfigApiService.updateAccountAlert(
            userId.id,
            accountId.id,
            alertId,
            emailEnabled,
            pushEnabled,
            smsEnabled
        )
        // Because this when is used as an expression, it has to cover every response case; success
        // and the unknown error each map to their result.
        return when(putAccountAlertResponse) {
            PutAccountAlertResponse.Success -> UpdateAvailableAccountAlertsDataSourceResult.Success
            PutAccountAlertResponse.Error.Unknown -> UpdateAvailableAccountAlertsDataSourceResult.Failure
        }
    }
}
