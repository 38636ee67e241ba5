/*
 * Represents a bill-pay fetch outcome: plain success, or failure with a reason.
 */
package com.welnemex.android.payee

sealed class BillPayFetchResponse {
    object Success : BillPayFetchResponse()

    data class Failure(
        val failureReason: String,
    ) : BillPayFetchResponse()
}
