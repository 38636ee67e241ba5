/*
 * Returns the payment confirmation id held in send-money flow state; SendPaymentUseCase writes it
 * after a successful send, and until an id is stored the result is null.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

class GetSelectedPaymentConfirmationIdUseCase(
    private val storage: SendMoneyFlowStorage
) : SuspendUseCase<Unit, PaymentId?> {
    override suspend fun run(params: Unit): PaymentId? {
        return storage.currentState.paymentConfirmationId
    }
}
