/*
 * Returns a single snapshot of the last 30 days of deposits by delegating straight to
 * DepositLocalDataSource.
 */
package com.welnemex.android.deposit.usecase

import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.persistence.DepositLocalDataSource

class ReadDepositsFromPast30DaysUseCase(private val depositLocalDataSource: DepositLocalDataSource) {
    suspend fun run(): List<Deposit> {
        return depositLocalDataSource.readDepositsFromPast30Days()
    }
}
