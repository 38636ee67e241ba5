/*
 * Declares suspend network calls for reading and changing alert settings. Every call is scoped by
 * user id, and the account-level calls also take an account id.
 */
package com.welnemex.android.alertconfig.network

interface AlertConfigApiService {

    suspend fun getAlertDisplayDefinitions(
        userId: String,
    ): GetAlertDisplayDefinitionsResponse

    suspend fun getAccountAlerts(
        userId: String,
        accountId: String,
    ): GetAccountAlertsResponse

    suspend fun updateAccountAlert(
        userId: String,
        accountId: String,
        alertType: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean,
    ): PutAccountAlertResponse

    suspend fun getUserAlerts(
        userId: String,
    ): GetAccountAlertsResponse

    /**
     * Mirrors updateAccountAlert without an account id, and the user-level calls reuse the account
     * response types.
     */
    suspend fun updateUserAlert(
        userId: String,
        alertType: String,
        emailEnabled: Boolean,
        pushEnabled: Boolean,
        smsEnabled: Boolean
    ): PutAccountAlertResponse
}
