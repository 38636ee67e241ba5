/*
 * Reads pending payments from the token registration flow storage and fails when none have been
 * stored.
 */
package com.welnemex.zelle.core.token.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage

class GetPendingPaymentsUseCase(private val tokenRegistrationFlowStorage: TokenRegistrationFlowStorage) : SuspendUseCase<Unit, List<Payment>> {
    override suspend fun run(params: Unit): List<Payment> {
        // A null list throws IllegalArgumentException, while an empty list is returned normally,
        // so pending payments must be stored before this runs.
        return tokenRegistrationFlowStorage.getCurrentState().pendingPayments
            ?: throw IllegalArgumentException("pending payments are missing")
    }
}
