/*
 * Coroutine-based counterpart of the deprecated store: payee payments arrive as a Flow of lists,
 * and the partial payment lookup suspends and returns null when the payment is absent.
 */
package com.welnemex.android.payment.persistence

import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import kotlinx.coroutines.flow.Flow

interface PaymentLocalDataSource {

    fun observePaymentsByPayee(payeeId: PayeeId): Flow<List<Payment>>

    suspend fun getPartialPayment(paymentId: PaymentId): PartialPayment?
}
