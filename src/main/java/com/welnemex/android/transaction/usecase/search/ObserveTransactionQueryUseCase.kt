/*
 * Turns a stream of filter options into a stream of paged transaction lists, building a new paging
 * source factory for each filter. buildFlowable also starts a side subscription that invalidates
 * the current data source when account transaction content changes, so the shown pages reload.
 * clear disposes that subscription before delegating to the base clear.
 */
package com.welnemex.android.transaction.usecase.search

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.presentation.search.GroupedSearchTransaction
import com.welnemex.android.transaction.presentation.search.TransactionFilterOptions
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class ObserveTransactionQueryUseCase(
  private val accountLocalDataSource: AccountLocalDataSource,
  private val transactionDao: TransactionDao,
  schedulerProvider: SchedulerProvider
) : ObservingUseCase<Flowable<TransactionFilterOptions>, PagedList<GroupedSearchTransaction>>(
  schedulers = schedulerProvider
) {
  /**
   * Holds the factory for the latest filter so the change listener can invalidate its current
   * source; while it is null, or has no source yet, the invalidate call is skipped.
   */
  private var dataSourceFactory: PagedSearchTransactionDataSourceFactory? = null

  private val disposables = CompositeDisposable()

  override fun buildFlowable(input: Flowable<TransactionFilterOptions>): Flowable<PagedList<GroupedSearchTransaction>> {

    // The 2-second debounce turns a burst of writes into one invalidate after the writes stop.
    // Each call to buildFlowable adds another such subscription to disposables.
    transactionDao.observeAccountTransactionContentChanges()
      .debounce(2, TimeUnit.SECONDS, schedulers.computation())
      .subscribeOn(schedulers.io())
      .subscribeByDefault(onNext = {
        dataSourceFactory?.sourceLiveData?.value?.invalidate()
      }).addTo(disposables)

    // Filter changes less than 500 ms apart collapse to the last one, and switchMap drops the
    // paged list built for the previous filter.
    return input
      .observeOn(schedulers.io())
      .debounce(500, TimeUnit.MILLISECONDS, schedulers.computation())
      .switchMap { filterOptions ->
        dataSourceFactory =
          PagedSearchTransactionDataSourceFactory(
            filterOptions,
            accountLocalDataSource,
            transactionDao
          )
        // Pages hold 100 rows with a first load of 300 (PAGE_SIZE * 3); with placeholders off, the
        // list holds only loaded items.
        RxPagedListBuilder(
          dataSourceFactory!!,
          PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE * 3)
            .setEnablePlaceholders(false)
            .build()
        ).setNotifyScheduler(schedulers.ui())
          .setFetchScheduler(schedulers.io())
          .buildFlowable(BackpressureStrategy.LATEST)
          .skip(1) //Migrating to paging 3.0 makes this emit an empty list initially even if it's followed by the `initialLoad` result, this drops so it behaves the same as it used to by skipping the empty list
      }
  }

  override fun clear() {
    disposables.clear()
    super.clear()
  }

  companion object {
    private const val PAGE_SIZE = 100
  }
}
