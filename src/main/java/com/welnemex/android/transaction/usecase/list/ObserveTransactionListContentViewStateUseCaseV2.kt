/*
 * Builds the content state for one account's transaction list from four streams: the paged grouped
 * transactions (turned from a reactive stream into a Flow), the account, the primary institution
 * and the user preferences. The caller's boundary callback goes, with the account id, to the paged
 * transactions use case. combine emits once every source has emitted, then again on any later
 * emission. Each time it works out the running balance type and amount formatter and wraps them in
 * a TransactionListContentViewStateV2.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PagedList
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.presentation.list.TransactionListContentViewStateV2
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class ObserveTransactionListContentViewStateUseCaseV2(
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    private val observePagedTransactionsByAccountUseCase: ObservePagedTransactionsByAccountUseCaseV2,
) {
    fun observe(accountId: AccountId, accountTransactionBoundaryCallback: AccountTransactionBoundaryCallback): Flow<TransactionListContentViewStateV2> {
        // The boundary callback goes to the paged transactions use case without change. This class
        // never calls it.
        val observeTransactions: Flow<PagedList<GroupedTransaction>> =
            observePagedTransactionsByAccountUseCase
                .observe(
                    input = accountId,
                    accountTransactionBoundaryCallback = accountTransactionBoundaryCallback,
                )
                .asFlow()

        // Null accounts are filtered out, so nothing is emitted until the account exists, and a
        // later null keeps the previous state.
        val observeAccount = observeAccountUseCase.observe(accountId).filterNotNull()

        val observePrimaryInstitution = observePrimaryInstitutionUseCase.observe()

        val userPrefs = userPreferencesLocalDataSource.observeUserPreferences()

        return combine(
            observeTransactions,
            observeAccount,
            observePrimaryInstitution,
            userPrefs
        ) { pagedList, account, primaryInstitution, userPrefs ->
            val accountAbilities = if (account.institution.id == primaryInstitution.id && userPrefs?.runningBalanceEnabled == true) {
                // Taken only for accounts of the primary institution whose preferences have
                // running balance switched on. Null preferences, or any other institution, give
                // null.
                primaryInstitution.abilities.runningBalance
            } else {
                null
            }


            // For debt and line-of-credit accounts, a positive amount shows a minus sign before
            // the currency symbol, because these balances are owed. All other types keep the
            // formatter's default prefix.
            val decimalFormat = when (account.type) {
                AccountType.DEBT, AccountType.LINE_OF_CREDIT -> {
                    DecimalFormatUtil.getCurrencyAmountFormatter()
                        .apply {
                            positivePrefix = "-" + DecimalFormatUtil.getCurrencySymbol()
                        }
                }
                else -> DecimalFormatUtil.getCurrencyAmountFormatter()
            }



            TransactionListContentViewStateV2(
                transactions = pagedList,
                account = account,
                runningBalanceType = accountAbilities,
                amountFormatter = decimalFormat
            )
        }
    }
}
