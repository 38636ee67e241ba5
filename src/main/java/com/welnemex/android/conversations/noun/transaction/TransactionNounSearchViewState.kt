/*
 * Immutable search screen state, replaced through copy. transactions stays null until the first
 * query result arrives.
 */
package com.welnemex.android.conversations.noun.transaction

import androidx.paging.PagedList
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.model.TransactionId

data class TransactionNounSearchViewState(
  val query: String,
  val loading: Boolean,
  val selectedTransactions: Set<TransactionId>,
  val transactions: PagedList<DisplayTransaction>?
)
