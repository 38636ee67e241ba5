/*
 * Supplies the paging library with data sources that page through transactions matching a fixed
 * query. Each create() call builds a new PagedNounSearchTransactionDataSource and publishes it
 * through sourceLiveData, so observers can reach the latest source.
 */
package com.welnemex.android.conversations.noun.transaction

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.persistence.TransactionDao

class PagedNounSearchTransactionDataSourceFactory(
  private val query: String,
  private val accountLocalDataSource: AccountLocalDataSource,
  private val transactionDao: TransactionDao
) : DataSource.Factory<Int, DisplayTransaction>() {

  val sourceLiveData = MutableLiveData<PagedNounSearchTransactionDataSource>()
  override fun create(): DataSource<Int, DisplayTransaction> {
    val source = PagedNounSearchTransactionDataSource(query, accountLocalDataSource, transactionDao)
    // postValue works from any thread, but the value reaches observers later, possibly after this
    // source is already returned and in use.
    sourceLiveData.postValue(source)
    return source
  }
}
