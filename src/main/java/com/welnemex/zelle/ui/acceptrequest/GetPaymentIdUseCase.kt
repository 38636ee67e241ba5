/*
 * Returns the payment id held in the accept-request flow storage, or null when none is held;
 * nothing is fetched.
 */
package com.welnemex.zelle.ui.acceptrequest

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.payment.model.PaymentId

class GetPaymentIdUseCase(private val storage: AcceptRequestFlowStorage) : SuspendUseCase<Unit, PaymentId?> {
    override suspend fun run(params: Unit): PaymentId? {
        return storage.currentState.paymentId
    }

}
