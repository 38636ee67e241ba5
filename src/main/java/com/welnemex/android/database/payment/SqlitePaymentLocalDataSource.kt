/*
 * Adapts PaymentDao to PaymentLocalDataSource. A single lookup returns a nullable partial payment
 * through a suspend call, and a payee's payments are exposed as a Kotlin Flow of lists.
 */
package com.welnemex.android.database.payment

import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.Payment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqlitePaymentLocalDataSource(
    private val paymentDao: PaymentDao,
) : PaymentLocalDataSource {
    override suspend fun getPartialPayment(paymentId: PaymentId): PartialPayment? {
        return paymentDao.getPartialPayment(paymentId).orNull()
    }

    override fun observePaymentsByPayee(payeeId: PayeeId): Flow<List<Payment>> {
        // asFlow from kotlinx-coroutines-reactive turns the DAO's Reactive Streams publisher into
        // a Flow. It subscribes when a collector starts and passes on each emitted list.
        return paymentDao.observePaymentsByPayee(payeeId).asFlow()
    }
}
