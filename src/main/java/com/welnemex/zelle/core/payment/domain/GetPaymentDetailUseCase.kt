/*
 * Fetches one payment's detail for the current user: run reads the stored user id, passes it with
 * the given PaymentId to the payments service, and maps each service result case onto this use
 * case's own Result, so callers never handle the network result type.
 */
package com.welnemex.zelle.core.payment.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.payment.model.PaymentDetail
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.payment.network.GetPaymentDetailResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService

class GetPaymentDetailUseCase(
    private val userIdStorage: UserIdStorage,
    private val service: ZellePaymentsService
) : SuspendUseCase<PaymentId, GetPaymentDetailUseCase.Result> {
    /**
     * Success carries the detail; Error and HandledError mirror the service's two failure cases
     * one-to-one, so that distinction survives the mapping.
     */
    sealed class Result {
        data class Success(val paymentDetail: PaymentDetail) : Result()
        object Error : Result()
        object HandledError : Result()
    }

    override suspend fun run(params: PaymentId): Result {
        // Read on each run rather than held in a field, so every call uses whatever user id is
        // stored at that moment.
        val userId = userIdStorage.getUserId()

        // The when has no else branch, so it must cover every case of the service result; a new
        // case there stops compilation here until it is mapped.
        return when (val paymentDetailResult = service.getPaymentDetail(userId, params)) {
            is GetPaymentDetailResult.Success -> {
                Result.Success(paymentDetailResult.paymentDetail)
            }
            is GetPaymentDetailResult.Error -> Result.Error
            is GetPaymentDetailResult.HandledError -> Result.HandledError

        }
    }

}
