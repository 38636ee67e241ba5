/*
 * Outcome of fetching one payment: the payment on success, or a bare error.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.Payment

sealed class GetPaymentResult {
    data class Success(val payment: Payment) : GetPaymentResult()
    object Error : GetPaymentResult()
}
