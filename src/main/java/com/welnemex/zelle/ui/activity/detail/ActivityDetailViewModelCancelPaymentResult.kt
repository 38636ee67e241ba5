/*
 * Suspends while the view model's cancel-payment use case runs for the given payment id, returning
 * its result.
 */
package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.payment.network.CancelPaymentResult

internal suspend fun ActivityDetailViewModel.cancelPaymentResult(
    paymentId: PaymentId,
): CancelPaymentResult = cancelPaymentUseCase.run(paymentId)
