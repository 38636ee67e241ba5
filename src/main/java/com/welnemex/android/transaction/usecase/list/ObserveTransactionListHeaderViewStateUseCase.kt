/*
 * Builds the header state for one account's transaction list from the account, the primary
 * institution and a map of sync statuses keyed by account. It recomputes on every emission once
 * all three sources have emitted. The lambda checks whether the account is linked to the primary
 * institution, keeps the institution's recognised balance settings and resolves the sync status.
 * It hands these to AccountFormatting for the display balance, sub text and balance label.
 * distinctUntilChanged drops a state equal to the one just emitted, so the header is not pushed
 * the same values twice.
 */
package com.welnemex.android.transaction.usecase.list

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transaction.presentation.list.TransactionListHeaderViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class ObserveTransactionListHeaderViewStateUseCase(
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val syncStatusModel: SyncStatusModel,
) {
    fun observe(accountId: AccountId): Flow<TransactionListHeaderViewState> {
        // Null accounts are skipped, so the header waits for a real account.
        val observeAccount = observeAccountUseCase.observe(accountId).filterNotNull()

        val observePrimaryInstitution = observePrimaryInstitutionUseCase.observe()

        // Sync statuses arrive as a reactive stream and are converted to a Flow so they can join
        // combine.
        val observeAccountSyncStatuses = syncStatusModel.observeAccountSyncStatuses().asFlow()

        return combine(
            observeAccount,
            observePrimaryInstitution,
            observeAccountSyncStatuses
        ) { account, primaryInstitution, accountSyncStatuses ->
            val accountIsLinkedWithPrimaryInstitution = account.institution.id == primaryInstitution.id

            // Only balance settings whose type the client recognises are kept, and this filtered
            // list goes to getDisplayBalance.
            val displayNegativeSumOfAccounts = primaryInstitution.balanceSettings
                .filter {
                    it.type != BalanceType.NOT_RECOGNIZED_BY_CLIENT
                }

            val alertsEnabledByAbility = primaryInstitution.abilities.alertsEnabled

            // An account with no entry in the status map is treated as UPDATED.
            val accountSyncStatus = accountSyncStatuses[accountId] ?: SyncStatus.UPDATED

            val displayBalance = AccountFormatting.getDisplayBalance(
                accountIsLinkedWithPrimaryInstitution,
                account,
                displayNegativeSumOfAccounts
            )

            // The low-balance icon shows only when the institution's alerts ability is off, the
            // account's low-funds alert is on and the balance is strictly below the threshold. For
            // example, a balance of 40 against a threshold of 50 shows it, while 50 against 50
            // does not.
            val showLowBalanceAlert = !alertsEnabledByAbility &&
                    account.lowFundsAlertEnabled &&
                    displayBalance.balance < account.lowFundsAlertThreshold

            // The last argument is fixed to false for this header.
            val accountSubText = AccountFormatting.getAccountSubText(
                accountIsLinkedWithPrimaryInstitution,
                account,
                accountSyncStatus,
                false
            )

            val balanceLabel = AccountFormatting.getBalanceLabel(
                account,
                displayBalance,
                accountSyncStatus
            )

            // The info icon next to the label appears only for deposit accounts.
            TransactionListHeaderViewState(
                name = account.name,
                showingLowBalanceAlertIcon = showLowBalanceAlert,
                subTextViewState = accountSubText,
                balance = displayBalance.formattedBalance,
                label = balanceLabel,
                showingLabelInfoIcon = account.type == AccountType.DEPOSIT,
                syncStatus = accountSyncStatus,
                isPrimaryInstitution = accountIsLinkedWithPrimaryInstitution
            )
        }.distinctUntilChanged()
    }
}
