/*
 * Backs PayeeLocalDataSource with PayeeDao. Each suspend call passes straight through to the DAO,
 * and the observe calls turn the DAO's Reactive Streams publishers into coroutine Flows with
 * asFlow.
 */
package com.welnemex.android.database.payee

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeDao
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class SqlitePayeeLocalDataSource(
    private val payeeDao: PayeeDao
) : PayeeLocalDataSource {
    /**
     * orNull unwraps the DAO's optional result, so a payee that is not stored comes back as null.
     */
    override suspend fun getPayee(payeeId: PayeeId) = payeeDao.readPayee(payeeId).orNull()
    override suspend fun readPayees() = payeeDao.readPayees()
    override suspend fun updatePayees(payees: List<Payee>) {
        payeeDao.updatePayees(payees)
    }

    override suspend fun updatePayee(payee: Payee) {
        payeeDao.updatePayee(payee)
    }

    override suspend fun deletePayee(payeeId: PayeeId) {
        payeeDao.deletePayee(payeeId)
    }

    override fun observePayees() = payeeDao.observePayees().asFlow()
    /**
     * Each emitted value is unwrapped the same way, so the flow emits null while the payee is
     * absent.
     */
    override fun observePayee(payeeId: PayeeId) = payeeDao.observePayee(payeeId).asFlow().map { it.orNull() }
}
