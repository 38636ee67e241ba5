/*
 * Outcome of fetching pending payments: the list on success, otherwise one of two error kinds.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.payment.model.Payment

sealed class GetPendingPaymentsResult {
    data class Success(val pendingPayments: List<Payment>): GetPendingPaymentsResult()
    object Error: GetPendingPaymentsResult()
    object HandledError: GetPendingPaymentsResult()
}
