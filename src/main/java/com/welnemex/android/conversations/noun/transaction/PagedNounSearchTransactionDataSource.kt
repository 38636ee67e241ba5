/*
 * Serves transaction search results to the paging list by position. It queries the DAO one page at
 * a time and pairs each row with its account.
 */
package com.welnemex.android.conversations.noun.transaction

import androidx.paging.PositionalDataSource
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.persistence.TransactionDao
import kotlinx.coroutines.runBlocking

class PagedNounSearchTransactionDataSource(
  private val query: String,
  private val accountLocalDataSource: AccountLocalDataSource,
  private val transactionDao: TransactionDao
) : PositionalDataSource<DisplayTransaction>() {
  override fun loadInitial(
    params: LoadInitialParams,
    callback: LoadInitialCallback<DisplayTransaction>
  ) {
    // Blocks the calling thread on the suspend query; the first page starts at the requested
    // position, e.g. offset 0 and limit 300.
    callback.onResult(
      runBlocking {
        searchForDisplayTransactions(
          params.requestedStartPosition, params.requestedLoadSize
        )
      },
      params.requestedStartPosition
    )
  }

  override fun loadRange(
    params: LoadRangeParams,
    callback: LoadRangeCallback<DisplayTransaction>
  ) {
    // Later pages map straight to offset and limit, e.g. start 300 and size 100 reads rows 300 to
    // 399.
    callback.onResult(
      runBlocking {
        searchForDisplayTransactions(
          params.startPosition, params.loadSize
        )
      }
    )
  }

  private suspend fun searchForDisplayTransactions(
    offset: Int,
    limit: Int
  ): List<DisplayTransaction> {
    // Only the query text narrows this search, since merchant is null and the account and tag sets
    // are empty. An IllegalStateException yields an empty page.
    val transactions = try {
      transactionDao.searchForLimitedTransactions(
        searchString = query,
        merchantId = null,
        accountIds = setOf(),
        tags = setOf(),
        offset = offset,
        limit = limit
      )
    } catch (e: IllegalStateException) {
      listOf()
    }
    // Transactions whose account is unknown are dropped
    val accountsById = accountLocalDataSource.getAccounts().associateBy { it.id }
    // Accounts are reread for every page, and a page can return fewer items than its limit.
    return transactions.mapNotNull { accountsById[it.accountId]?.let { account -> DisplayTransaction(account, it) } }
  }
}
