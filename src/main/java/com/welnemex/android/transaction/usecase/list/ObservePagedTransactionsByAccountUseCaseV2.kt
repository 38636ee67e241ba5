/*
 * Builds the same paged, DAO-invalidated transaction stream as the first use case, but with a
 * caller-supplied boundary callback attached to the paged list builder. Each call owns its
 * invalidation subscription, which the returned flowable disposes when it terminates or is
 * cancelled, so calls share no state.
 */
package com.welnemex.android.transaction.usecase.list

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.list.GroupedTransaction
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

class ObservePagedTransactionsByAccountUseCaseV2(
    private val transactionDao: TransactionDao,
    private val schedulers: SchedulerProvider,
) {

    /**
     * The boundary callback goes on the builder, so paging notifies it when the loaded list
     * reaches an edge.
     */
    fun observe(
        input: AccountId,
        accountTransactionBoundaryCallback: AccountTransactionBoundaryCallback
    ): Flowable<PagedList<GroupedTransaction>> {
        val accountTransactionDataSource = PagedTransactionDataSourceFactory(input, transactionDao)

        // Debounced by two seconds so that a burst of stored changes triggers one reload; the safe
        // call skips invalidation before any source exists.
        val invalidationDisposable = transactionDao.observeAccountTransactionContentChanges()
            .debounce(2, TimeUnit.SECONDS, schedulers.computation())
            .subscribeOn(schedulers.io())
            .subscribeByDefault {
                accountTransactionDataSource.sourceLiveData.value?.invalidate()
            }

        return RxPagedListBuilder(
            accountTransactionDataSource,
            PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 3)
                .setEnablePlaceholders(false)
                .build()
        )
            .setBoundaryCallback(accountTransactionBoundaryCallback)
            .setNotifyScheduler(schedulers.ui())
            .setFetchScheduler(schedulers.io())
            .buildFlowable(BackpressureStrategy.LATEST)
            .doOnTerminate { invalidationDisposable.dispose() }
            .doOnCancel { invalidationDisposable.dispose() }
            // Skips the first emitted list
            .skip(1)
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}
