/*
 * Sends a payment built from the send-money flow state and, on success, records the confirmation
 * id and triggers a sync. Contact, amount and funding account must already be stored, while the
 * note is optional.
 */
package com.welnemex.zelle.core.sendmoney.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.common.persistence.ZelleSyncUtil
import com.welnemex.zelle.core.payment.network.SendPaymentResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService
import com.welnemex.zelle.core.sendmoney.data.SendMoneyFlowStorage

class SendPaymentUseCase(
    private val userIdStorage: UserIdStorage,
    private val sendMoneyFlowStorage: SendMoneyFlowStorage,
    private val paymentsService: ZellePaymentsService,
    private val syncUtil: ZelleSyncUtil,
) : SuspendUseCase<Unit, SendPaymentResult> {
    override suspend fun run(params: Unit): SendPaymentResult {
        val currentState = sendMoneyFlowStorage.currentState
        // A missing required field throws IllegalArgumentException before any network call, so
        // callers must have run the matching store use cases first.
        val contact = currentState.contact ?: throw IllegalArgumentException("Contact is required for sending a payment")
        val amount = currentState.amount ?: throw IllegalArgumentException("Amount is required for sending a payment")
        val fundingAccount = currentState.fundingAccount ?: throw IllegalArgumentException("A funding account is required for sending a payment")

        val userId = userIdStorage.getUserId()
        val result = paymentsService.sendPayment(userId, contact.token, amount, fundingAccount.id.id, currentState.note)
        // On any non-success result, storage is left untouched and the result is returned as is.
        if (result is SendPaymentResult.Success) {
            sendMoneyFlowStorage.updateConfirmationId(result.confirmationId)
            syncUtil.sync()
        }

        return result
    }
}
