/*
 * Pairs the paged grouped search results, which may be null, with the state of the list's
 * load-more button.
 */
package com.welnemex.android.transaction.presentation.search

import androidx.paging.PagedList
import com.welnemex.android.transaction.presentation.TransactionListLoadMoreButtonState

data class TransactionSearchListViewState(
  val transactions: PagedList<GroupedSearchTransaction>?,
  val loadMoreButtonState: TransactionListLoadMoreButtonState,
)
