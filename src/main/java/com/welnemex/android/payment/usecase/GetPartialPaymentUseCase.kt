/*
 * Looks up a partial payment by id in the local payment data source and passes the nullable result
 * straight through, so null means none was found.
 */
package com.welnemex.android.payment.usecase

import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.persistence.PaymentLocalDataSource

class GetPartialPaymentUseCase(private val paymentLocalDataSource: PaymentLocalDataSource) {

    suspend fun run(paymentId: PaymentId): PartialPayment? {
        return paymentLocalDataSource.getPartialPayment(paymentId)
    }
}
