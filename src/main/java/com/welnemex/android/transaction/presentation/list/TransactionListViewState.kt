/*
 * Immutable snapshot of the transaction list screen: an optional header and content, plus the
 * load-more button's state.
 */
package com.welnemex.android.transaction.presentation.list

import com.welnemex.android.transaction.presentation.TransactionListLoadMoreButtonState

data class TransactionListViewState(
    val header: TransactionListHeaderViewState?,
    val content: TransactionListContentViewState?,
    val loadMoreButtonState: TransactionListLoadMoreButtonState
)
