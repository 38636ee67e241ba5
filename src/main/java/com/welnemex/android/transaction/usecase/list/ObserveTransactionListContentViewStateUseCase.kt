/*
 * Builds the content state for one account's transaction list by merging four streams: the paged
 * grouped transactions (turned from a reactive stream into a Flow), the account, the primary
 * institution and the user preferences. combine waits until all four have emitted once. After
 * that, any new emission reruns the lambda, which decides whether a running balance type applies
 * and which amount formatter to use. It then wraps these with the page list and account in a
 * TransactionListContentViewState.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PagedList
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.transaction.presentation.list.TransactionListContentViewState
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asFlow

class ObserveTransactionListContentViewStateUseCase(
    private val observeAccountUseCase: ObserveAccountUseCase,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    private val observePagedTransactionsByAccountUseCase: ObservePagedTransactionsByAccountUseCase,
) {
    fun observe(accountId: AccountId): Flow<TransactionListContentViewState> {
        val observeTransactions: Flow<PagedList<GroupedTransaction>> =
            observePagedTransactionsByAccountUseCase
                .buildFlowable(input = accountId)
                .asFlow()

        // Null accounts are dropped, so no state appears until the account exists, and a later
        // null leaves the last state in place.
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
                // A running balance type is used only when the account belongs to the primary
                // institution and the preference is on. A null preferences object or a flag that
                // is not true gives null here.
                primaryInstitution.abilities.runningBalance
            } else {
                null
            }


            // Debt and line-of-credit accounts set the positive prefix to a minus sign followed by
            // the currency symbol, so a positive amount displays as owed. Every other account type
            // uses the formatter as returned.
            val decimalFormat = when (account.type) {
                AccountType.DEBT, AccountType.LINE_OF_CREDIT -> {
                    DecimalFormatUtil.getCurrencyAmountFormatter()
                        .apply {
                            positivePrefix = "-" + DecimalFormatUtil.getCurrencySymbol()
                        }
                }
                else -> DecimalFormatUtil.getCurrencyAmountFormatter()
            }



            // The paged list goes through unchanged, so paging still loads pages from the
            // transactions source.
            TransactionListContentViewState(
                transactions = pagedList,
                account = account,
                runningBalanceType = accountAbilities,
                amountFormatter = decimalFormat
            )
        }
    }
}
