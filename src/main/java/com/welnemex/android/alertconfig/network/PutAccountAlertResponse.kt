/*
 * Result of writing an account alert: a payload-free success or Unknown.
 */
package com.welnemex.android.alertconfig.network

sealed class PutAccountAlertResponse {
    object Success : PutAccountAlertResponse()

    sealed class Error: PutAccountAlertResponse() {
        object Unknown : Error()
    }
}
