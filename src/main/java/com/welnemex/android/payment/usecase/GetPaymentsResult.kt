/*
 * Outcome of fetching payments: the list on success, or a bare error.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.Payment

sealed class GetPaymentsResult {
    data class Success(val payments: List<Payment>) : GetPaymentsResult()
    object Error : GetPaymentsResult()
}
