/*
 * Result of fetching alert display definitions: either a success carrying the dictionary or an
 * unknown or deserialization error.
 */
package com.welnemex.android.alertconfig.network

import com.welnemex.android.alertconfig.model.AlertDisplayDictionary

sealed class GetAlertDisplayDefinitionsResponse {
    data class Success(val definitions: AlertDisplayDictionary) : GetAlertDisplayDefinitionsResponse()

    sealed class Error: GetAlertDisplayDefinitionsResponse() {
        object Unknown : Error()
        /**
         * Carries the caught cause.
         */
        data class Deserialization(val throwable: Throwable) : Error()
    }
}
