/*
 * Coroutine counterpart of DepositDao that use cases depend on: reads and writes are suspend
 * calls, and the 30-day stream is a Flow instead of a Flowable.
 */
package com.welnemex.android.deposit.persistence

import arrow.core.Option
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import kotlinx.coroutines.flow.Flow

interface DepositLocalDataSource {
    suspend fun setDeposits(deposits: List<Deposit>)
    /**
     * The function returns a Flow to collect, so the call itself does not suspend.
     */
    fun observeDepositsFromPast30Days(): Flow<List<Deposit>>
    suspend fun readDepositsFromPast30Days(): List<Deposit>
    suspend fun readDepositsOrderedByDateWithLimit(limit: Int): List<Deposit>
    suspend fun readDeposit(depositId: DepositId): Option<Deposit>
    suspend fun updateDeposit(deposit: Deposit)
}
