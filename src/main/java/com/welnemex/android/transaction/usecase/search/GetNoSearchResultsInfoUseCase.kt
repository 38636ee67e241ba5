/*
 * Turns each filter-options value into a hint for an empty search: the oldest transaction date
 * when exactly one account is searched, otherwise a transaction count over the searched accounts.
 * The options become account ids, and transformLatest switches to a new DAO query on each change,
 * cancelling the previous one. A null DAO result is passed on as null.
 */
package com.welnemex.android.transaction.usecase.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.search.NoSearchResultsInfo
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class GetNoSearchResultsInfoUseCase(private val transactionDao: TransactionDao) {
    fun observe(filterOptions: MutableLiveData<TransactionFilterOptions>): Flow<NoSearchResultsInfo?> {
        return filterOptions
            .asFlow()
            .map { options ->
                // No selection means every account is searched
                if (options.selectedAccounts.isEmpty()) {
                    options.accounts.map { it.id }
                } else {
                    options.selectedAccounts.toList()
                }
            }
            .transformLatest { accountIds ->
                when (accountIds.count()) {
                    // Exactly one searched account shows the date of its oldest transaction
                    // instead of a count.
                    1 -> {
                        val singleAccountId = accountIds.first()
                        emitAll(
                            transactionDao
                                .observeOldestTransactionForAccount(singleAccountId)
                                .map { it?.let { NoSearchResultsInfo.Date(it.date) } }
                        )
                    }
                    else -> {
                        // Zero or several ids, for example two selected accounts, share one total
                        // count over them all.
                        emitAll(
                            transactionDao
                                .observeTotalTransactionCountByAccounts(accountIds)
                                .map { it?.let { NoSearchResultsInfo.Count(it) } }
                        )
                    }
                }
            }
    }
}
