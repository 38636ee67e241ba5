/*
 * Extends the search list state with the paging load status and per-account sync completeness. It
 * also carries flags for syncing and sync failure, and optional info for an empty result.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PagedList
import com.welnemex.android.account.model.AccountId

data class TransactionSearchListViewStateV2(
  val transactions: PagedList<GroupedSearchTransaction>?,
  val dataLoadState: Pair<LoadType, LoadState>?,
  val accountTransactionsFullySynced: Map<AccountId, Boolean>, // false means partially synced, true means fully synced
  val showFailureToSyncMoreTransactions: Boolean,
  val showSyncingMoreTransactions: Boolean,
  val noSearchResultsInfo: NoSearchResultsInfo?,
) {
  /**
   * True when at least one account is only partially synced; an empty map yields false.
   */
  val hasMoreTransactionsToSync = accountTransactionsFullySynced.values.any { it == false }
}
