package com.welnemex.android.transaction.usecase.list

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.list.GroupedTransaction

/** Creates the data sources and publishes each new one through [sourceLiveData]. */
class PagedTransactionDataSourceFactory(
    private val accountId: AccountId,
    private val transactionDao: TransactionDao,
) : DataSource.Factory<Int, GroupedTransaction>() {

    /**
     * Always holds the most recently created source.
     */
    val sourceLiveData = MutableLiveData<PagedTransactionDataSource>()

    override fun create(): DataSource<Int, GroupedTransaction> {
        val newPagedDataSource = PagedTransactionDataSource(accountId, transactionDao)
        // postValue may be called from any thread. If several sources are created before the main
        // thread handles it, observers see only the last one.
        sourceLiveData.postValue(newPagedDataSource) // lets observers receive the new data source
        return newPagedDataSource
    }

}
