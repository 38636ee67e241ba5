/*
 * Result of fetching an account's alert types: either a success carrying the list or one of two
 * error kinds.
 */
package com.welnemex.android.alertconfig.network

import com.welnemex.android.alertconfig.model.AlertType

sealed class GetAccountAlertsResponse {
    data class Success(val alertTypes: List<AlertType>) : GetAccountAlertsResponse()

    sealed class Error: GetAccountAlertsResponse() {
        object Unknown : Error()
        /**
         * Carries the caught cause of the failure.
         */
        data class Deserialization(val throwable: Throwable) : Error()
    }
}
