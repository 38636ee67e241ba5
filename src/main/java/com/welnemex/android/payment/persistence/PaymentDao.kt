/*
 * Declares the older Rx-based payment store. One-shot lookups return an Arrow Option rather than
 * null. Observers emit Flowable streams of whole lists or of single optional payments. Writes
 * update one payment, stop one by its external id, or store a batch of payments together with the
 * ids of payments to inactivate.
 */
package com.welnemex.android.payment.persistence

import arrow.core.Option
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import io.reactivex.Flowable

@Deprecated(message = "use PaymentLocalDataSource for retrieving values from the DB")
interface PaymentDao {

    fun getPartialPayment(paymentId: PaymentId): Option<PartialPayment>

    fun observePayment(paymentId: PaymentId): Flowable<Option<Payment>>

    fun observePartialPayments(): Flowable<List<PartialPayment>>

    fun observePayments(): Flowable<List<Payment>>

    fun observePaymentsOrderedByProcessDate(): Flowable<List<Payment>>

    fun observePaymentsByPayee(payeeId: PayeeId): Flowable<List<Payment>>

    fun stopPaymentByWelnemexId(welnemexId: String)

    fun updatePayment(payment: Payment)

    fun updatePayments(
        payments: List<Payment>,
        inactivatedPaymentIds: List<PaymentId>
    )
}
