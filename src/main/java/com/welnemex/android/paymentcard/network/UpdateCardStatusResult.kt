/*
 * Card status update outcome: Success carrying returned data, or a dataless Error.
 */
package com.welnemex.android.paymentcard.network

sealed class UpdateCardStatusResult {
    data class Success(val data: UpdateCardStatusResultData) : UpdateCardStatusResult()
    object Error: UpdateCardStatusResult()
}
