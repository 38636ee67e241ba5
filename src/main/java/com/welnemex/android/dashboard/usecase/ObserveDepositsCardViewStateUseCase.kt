/*
 * Builds the deposit card state from stored deposits. observe reruns mapToViewState on each
 * emitted list. That method counts statuses over the whole list and turns at most the first six
 * deposits into display items, each resolving its account through the account use case.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.deposit.DisplayDeposit
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositStatus
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class ObserveDepositsCardViewStateUseCase(
    private val depositLocalDataSource: DepositLocalDataSource,
    private val createDisplayDepositAccountUseCase: CreateDisplayDepositAccountUseCase
) {
    fun observe(input: UserDashboardCardConfiguration): Flow<DashboardCardViewState.RemoteDeposits> =
        depositLocalDataSource.observeDepositsFromPast30Days().map { mapToViewState(input, it) }

    internal fun mapToViewState(
        cardConfiguration: UserDashboardCardConfiguration,
        deposits: List<Deposit>
    ): DashboardCardViewState.RemoteDeposits {
        var processing = 0
        var accepted = 0
        // Only PROCESSING and ACCEPTED are counted, over every deposit: eight deposits with three
        // processing and two accepted give 3 and 2. An empty list gives zeros and no items.
        deposits.forEach {
            when (it.status) {
                DepositStatus.PROCESSING -> processing++
                DepositStatus.ACCEPTED -> accepted++
                else -> { /* do nothing */ }
            }
        }
        return DashboardCardViewState.RemoteDeposits(
            cardConfiguration,
            deposits.take(6).map { it.toDisplayDeposit() },
            processing,
            accepted
        )
    }

    private fun Deposit.toDisplayDeposit(): DisplayDeposit {
        // Blocks the mapping thread until the account is built, once per listed deposit.
        val account = runBlocking { createDisplayDepositAccountUseCase.run(depositAccount) }
        return DisplayDeposit(this, account)
    }
}
