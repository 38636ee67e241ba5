/*
 * Builds an Rx stream of paged grouped transactions for one account, read through a data source
 * factory over the transaction DAO. Each buildFlowable call also subscribes to the DAO's
 * content-change stream and invalidates the factory's current data source, so paging reloads from
 * storage. That subscription is kept in a composite shared by all calls. It is removed when the
 * returned flowable finishes, and clear disposes every remaining one before the base cleanup runs.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

/**
 * Observes the paged transactions of an account, invalidating the data source whenever the
 * stored account transactions change.
 */
class ObservePagedTransactionsByAccountUseCase(
    private val transactionDao: TransactionDao,
    schedulers: SchedulerProvider,
) : ObservingUseCase<AccountId, PagedList<GroupedTransaction>>(schedulers) {

    /**
     * Holds one invalidation subscription per buildFlowable call until its flowable ends or clear.
     */
    private val disposables = CompositeDisposable()

    override fun buildFlowable(input: AccountId): Flowable<PagedList<GroupedTransaction>> {
        val accountTransactionDataSource = PagedTransactionDataSourceFactory(input, transactionDao)

        // Changes arriving within two seconds of each other collapse into one invalidation. If no
        // data source has been created yet, the safe call does nothing.
        val invalidation = transactionDao.observeAccountTransactionContentChanges()
            .debounce(2, TimeUnit.SECONDS, schedulers.computation())
            .subscribeOn(schedulers.io())
            .subscribeByDefault {
                accountTransactionDataSource.sourceLiveData.value?.invalidate()
            }
        invalidation.addTo(disposables)

        // Pages hold 100 items with an initial load of 300. Placeholders are off, so the list only
        // contains rows that have been loaded.
        return RxPagedListBuilder(
            accountTransactionDataSource,
            PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 3)
                .setEnablePlaceholders(false)
                .build()
        )
            .setNotifyScheduler(schedulers.ui())
            .setFetchScheduler(schedulers.io())
            .buildFlowable(BackpressureStrategy.LATEST)
            // Skips the first emitted list
            .skip(1)
            .doFinally { disposables.remove(invalidation) }
    }

    override fun clear() {
        disposables.clear()
        super.clear()
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}
