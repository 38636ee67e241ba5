/*
 * Turns a stream of search strings into a stream of paged transaction lists, building a new paging
 * source for each query that passes the debounce. A separate subscription to transaction content
 * changes invalidates whichever data source is current, so the latest list reloads after writes.
 * The two paths share the dataSourceFactory field, and each new query overwrites it.
 */
package com.welnemex.android.conversations.noun.transaction

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.transaction.model.DisplayTransaction
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.subscribeByDefault
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class ObserveNounTransactionQueryUseCase(
  private val accountLocalDataSource: AccountLocalDataSource,
  private val transactionDao: TransactionDao,
  private val schedulers: SchedulerProvider
) {
  /**
   * Null until the first query passes the debounce, so content changes before then invalidate
   * nothing.
   */
  private var dataSourceFactory: PagedNounSearchTransactionDataSourceFactory? = null

  fun observe(input: Flowable<String>): Flowable<PagedList<DisplayTransaction>> {
    // Bursts of changes less than two seconds apart collapse into one invalidation.
    val flowableTransactionContentChanged =
      transactionDao.observeAccountTransactionContentChanges()
        .debounce(
          2,
          TimeUnit.SECONDS,
          schedulers.computation()
        )
        .subscribeOn(schedulers.io())
    val invalidationDisposable = flowableTransactionContentChanged.subscribeByDefault {
      dataSourceFactory?.sourceLiveData?.value?.invalidate()
    }
    // Queries typed less than 500 ms apart collapse, so typing "co" then "cof" quickly searches
    // only "cof"; switchMap then drops the previous query's paged list.
    return input.observeOn(schedulers.io())
      .debounce(
        500,
        TimeUnit.MILLISECONDS,
        schedulers.computation()
      )
      .switchMap {
        val dataSourceFactory =
          PagedNounSearchTransactionDataSourceFactory(
            it,
            accountLocalDataSource,
            transactionDao
          ).also {
            dataSourceFactory = it
          }
        // Pages load 100 rows each, with 300 on the first load, and there are no placeholders for
        // unloaded rows.
        RxPagedListBuilder(
          dataSourceFactory,
          PagedList.Config.Builder()
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE * 3)
            .setEnablePlaceholders(false)
            .build()
        )
          .setNotifyScheduler(schedulers.ui())
          .setFetchScheduler(schedulers.io())
          .buildFlowable(BackpressureStrategy.LATEST)
          //Migrating to paging 3.0 makes this emit an empty list initially even if it's
          // followed by the `initialLoad` result, this drops so it behaves the same as it used to
          // by skipping the empty list
          .skip(1)
      }
      .doOnTerminate(invalidationDisposable::dispose)
      .doOnCancel(invalidationDisposable::dispose)
  }

  companion object {
    private const val PAGE_SIZE = 100
  }
}
