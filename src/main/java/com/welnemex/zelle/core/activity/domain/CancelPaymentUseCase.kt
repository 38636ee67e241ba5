/*
 * Cancels a payment by sending its id and the stored user id to the payments service and returning
 * the service's result unchanged.
 */
package com.welnemex.zelle.core.activity.domain

import com.welnemex.zelle.core.common.domain.SuspendUseCase
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.payment.network.CancelPaymentResult
import com.welnemex.zelle.core.payment.network.ZellePaymentsService

class CancelPaymentUseCase(
  private val service: ZellePaymentsService,
  private val userIdStorage: UserIdStorage,
) : SuspendUseCase<PaymentId, CancelPaymentResult> {

  /**
   * run catches nothing itself, so any exception from the storage or service leaves this method.
   */
  override suspend fun run(params: PaymentId): CancelPaymentResult =
    service.cancelPayment(userIdStorage.getUserId(), params)
}
