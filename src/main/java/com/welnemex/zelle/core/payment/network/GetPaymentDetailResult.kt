/*
 * Outcome of fetching one payment's detail: the detail on success, otherwise one of two error
 * kinds.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.payment.model.PaymentDetail

sealed class GetPaymentDetailResult {
    data class Success(val paymentDetail: PaymentDetail): GetPaymentDetailResult()
    object Error: GetPaymentDetailResult()
    object HandledError: GetPaymentDetailResult()
}
