/*
 * Exposes the deposit DAO as a coroutine-facing local data source. Each suspend method calls the
 * matching blocking DAO method directly, with no dispatcher switch, and the observable stream is
 * turned into a Flow.
 */
package com.welnemex.android.database.deposit

import arrow.core.Option

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.persistence.DepositDao
import com.welnemex.android.deposit.persistence.DepositLocalDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteDepositLocalDataSource(
        private val depositDao: DepositDao
) : DepositLocalDataSource {

    /**
     * Runs the DAO query on whatever thread or dispatcher the caller is using.
     */
    override suspend fun readDeposit(depositId: DepositId): Option<Deposit> = depositDao.readDeposit(depositId)

    override suspend fun readDepositsOrderedByDateWithLimit(limit: Int): List<Deposit> =
            depositDao.readDepositsOrderedByDateWithLimit(limit)

    override suspend fun readDepositsFromPast30Days(): List<Deposit> =
            depositDao.readDepositsFromPast30Days()

    override suspend fun updateDeposit(deposit: Deposit) = depositDao.updateDeposit(deposit)

    override suspend fun setDeposits(deposits: List<Deposit>) = depositDao.setDeposits(deposits)

    /**
     * asFlow adapts the RxJava Flowable to a coroutine Flow. Subscription starts when the Flow is
     * collected.
     */
    override fun observeDepositsFromPast30Days(): Flow<List<Deposit>> = depositDao.observeDepositsFromPast30Days().asFlow()
}
