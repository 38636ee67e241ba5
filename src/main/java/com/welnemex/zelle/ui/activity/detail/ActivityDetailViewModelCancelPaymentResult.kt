package com.welnemex.zelle.ui.activity.detail

import com.welnemex.zelle.core.payment.network.CancelPaymentResult

/**
 * Suspends until the use case returns, so call it from a coroutine; its result is passed back
 * unchanged.
 */
private suspend fun ActivityDetailViewModel.cancelPaymentResult(
    paymentId: ActivityId,
): CancelPaymentResult = cancelPaymentUseCase.run(paymentId)
