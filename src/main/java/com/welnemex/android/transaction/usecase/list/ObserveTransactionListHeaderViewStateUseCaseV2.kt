/*
 * Builds the header view state for one account by combining three streams: the account with null
 * values skipped, the primary institution, and the map of sync statuses for each account. Each
 * time any source emits, once all three have emitted at least once, the lambda works out primary
 * status, the usable balance settings, the sync status, the display balance and the low-funds
 * flag, and then builds a new state. distinctUntilChanged drops a rebuilt state that compares
 * equal to the one emitted just before it.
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
import com.welnemex.android.transaction.presentation.list.TransactionListHeaderViewStateV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

/** Performs all of the complex logic behind the view state of the TransactionList header. */
class ObserveTransactionListHeaderViewStateUseCaseV2(
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val syncStatusModel: SyncStatusModel,
) {

    /**
     * The returned flow emits nothing until every source has emitted once. A null account is
     * filtered out, so no header is produced for that value.
     */
    fun observe(accountId: AccountId): Flow<TransactionListHeaderViewStateV2> {
        return combine(
                observeAccountUseCase.observe(accountId).filterNotNull(),
                observePrimaryInstitutionUseCase.observe(),
                syncStatusModel.observeAccountSyncStatuses().asFlow(),
            ) { account, primaryInstitution, statusMap ->

            val isPrimary = account.institution.id == primaryInstitution.id

            // Settings of type NOT_RECOGNIZED_BY_CLIENT are removed before the display balance is
            // chosen, so only known balance types reach getDisplayBalance.
            val balanceTypes = primaryInstitution.balanceSettings.filterNot { it.type == BalanceType.NOT_RECOGNIZED_BY_CLIENT }
            val alertsAreEnabled = primaryInstitution.abilities.alertsEnabled
            // An account with no entry in the status map is treated as UPDATED.
            val syncStatus = statusMap[accountId] ?: SyncStatus.UPDATED

            val displayBalance = AccountFormatting.getDisplayBalance(isPrimary, account, balanceTypes)
            // The icon is flagged only when institution alerts are off, the account's own
            // low-funds alert is on, and the shown balance is strictly below the threshold. For
            // example, with a threshold of 50, a balance of 49.99 flags and 50 does not.
            val isFlagged = !alertsAreEnabled && account.lowFundsAlertEnabled && displayBalance.balance < account.lowFundsAlertThreshold

            TransactionListHeaderViewStateV2(
                name = account.name,
                showingLowBalanceAlertIcon = isFlagged,
                subTextViewState = AccountFormatting.getAccountSubText(isPrimary, account, syncStatus, false),
                balance = displayBalance.formattedBalance,
                label = AccountFormatting.getBalanceLabel(account, displayBalance, syncStatus),
                showingLabelInfoIcon = account.type == AccountType.DEPOSIT,
                syncStatus = syncStatus,
                isPrimaryInstitution = isPrimary,
            )
        }.distinctUntilChanged()
    }
}
