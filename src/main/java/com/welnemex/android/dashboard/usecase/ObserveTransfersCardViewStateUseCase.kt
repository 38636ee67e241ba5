/*
 * Builds the dashboard's transfers card state by combining four flows: the primary institution,
 * the stored transfers, the transfer accounts and the accounts. A new state is computed whenever
 * any of them emits, but only after each has emitted at least once. Institutions that support
 * schedulable transfers get a Transfers state with display rows; the others get an
 * AggregationTransfers state holding only the card configuration. getAccount resolves each
 * transfer's source and destination ids into the transfer account and a display name.
 */
package com.welnemex.android.dashboard.usecase

import arrow.core.Option
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.DashboardCardViewState.AggregationTransfers
import com.welnemex.android.dashboard.presentation.DashboardCardViewState.Transfers
import com.welnemex.android.dashboard.presentation.transfer.DisplayTransfer
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveTransfersCardViewStateUseCase(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val transferLocalDataSource: TransferLocalDataSource,
        private val transferAccountLocalDataSource: TransferAccountLocalDataSource,
        private val observeAccountsUseCase: ObserveAccountsUseCase) {

    /**
     * @param input Configuration associated with this specific card
     */
    fun observe(input: UserDashboardCardConfiguration): Flow<DashboardCardViewState> =
            combine(
                    observePrimaryInstitutionUseCase.observe(),
                    transferLocalDataSource.observeTransfers(-1),
                    transferAccountLocalDataSource.observeTransferAccounts(),
                    observeAccountsUseCase.observe()
            ) { institution, transfers, transferAccounts, accounts ->
                if (institution.abilities.schedulableTransfers) {
                    // Only the first six transfers become card rows, while transferCount
                    // keeps the full list size. For example, 10 stored transfers give 6 rows and a
                    // count of 10.
                    val upcomingTransfers = transfers.take(6)
                            .map {
                                // Each side is resolved on its own, so a transfer can have a
                                // resolved source and a null destination. A null comes back when
                                // that side's id Option is empty.
                                val fromAccount = getAccount(it.fromTransferAccountId, transferAccounts, accounts)
                                val toAccount = getAccount(it.toTransferAccountId, transferAccounts, accounts)
                                DisplayTransfer(it, fromAccount, toAccount)
                            }

                    Transfers(
                            config = input,
                            transfers = upcomingTransfers,
                            transferCount = transfers.size)
                } else {
                    // The transfer and account lists are still combined here but go unused, so the
                    // card shows only its configuration.
                    AggregationTransfers(input)
                }
            }

    /**
     * The result depends on the id. An empty id gives null. An id with no matching transfer
     * account gives (null, null). A match that is not a LinkedTransferAccount gives (account,
     * null). A linked match gives the account together with the name of the Account whose id
     * equals its accountId, or null if no such Account exists.
     */
    private fun getAccount(transferAccountId: Option<TransferAccountId>,
                           transferAccounts: List<TransferAccount>,
                           accounts: List<Account>): Pair<TransferAccount?, String?>? =
            transferAccountId.orNull()
                    ?.let { id ->
                        val account = transferAccounts.firstOrNull { it.id == id }
                        // Only linked transfer accounts have an account name to look up, so the
                        // safe cast leaves every other kind unnamed.
                        val accountName = (account as? LinkedTransferAccount)
                                ?.let { linked -> accounts.firstOrNull { it.id == linked.accountId }?.name }
                        account to accountName
                    }
}
