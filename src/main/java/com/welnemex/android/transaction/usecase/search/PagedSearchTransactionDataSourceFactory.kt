/*
 * Builds a new PagedSearchTransactionDataSource with the same filter options, account source and
 * DAO on each request from the paging library, and posts it to sourceLiveData so observers can
 * reach the current source.
 */
package com.welnemex.android.transaction.usecase.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions

/**
 * A generator for creating a Positional Datasource
 *
 * Posts each created data source to [sourceLiveData]
 */
class PagedSearchTransactionDataSourceFactory(
    private val filterOptions: TransactionFilterOptions,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val transactionDao: TransactionDao
) : DataSource.Factory<Int, GroupedSearchTransaction>() {

    // latest data source created by this factory
    val sourceLiveData = MutableLiveData<PagedSearchTransactionDataSource>()

    /**
     * The paging library calls this again whenever the previous source is invalidated, so every
     * call yields a separate instance.
     */
    override fun create(): DataSource<Int, GroupedSearchTransaction> {
        val newSource = PagedSearchTransactionDataSource(
            filterOptions,
            accountLocalDataSource,
            transactionDao
        )

        // postValue is asynchronous and main-thread delivered, so observers may see the source
        // after it is returned; rapid successive posts keep only the latest.
        sourceLiveData.postValue(newSource)

        return newSource
    }
}
