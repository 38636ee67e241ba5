/*
 * Wraps the outcome of fetching delivery options: the options on success, a user-facing message
 * for bill-pay failures, or a bare Error.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.AvailableDeliveryOptions

sealed class GetAvailableDeliveryOptionsResult {
    data class Success(
        val options: AvailableDeliveryOptions,
    ) : GetAvailableDeliveryOptionsResult()

    data class BillPayError(
        val userFriendlyMessage: String,
    ) : GetAvailableDeliveryOptionsResult()

    object Error : GetAvailableDeliveryOptionsResult()
}
