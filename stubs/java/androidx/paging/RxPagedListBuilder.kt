/*
 * Builds a Flowable of PagedLists that emits an empty list first and then reloads from a fresh
 * DataSource each time the current one is invalidated, starting from the previous list's last key.
 */
package androidx.paging

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Stand-in for paging-rxjava2's RxPagedListBuilder (paging-rxjava2 is not served here), built on
 * the served paging 3 PagedList API the way LivePagedListBuilder is: the stream first emits an
 * empty initial list, then a PagedList loaded on the fetch scheduler from a new DataSource of the
 * factory, and a new one, from the last loaded key, each time that DataSource is invalidated.
 * Lists and their updates are delivered on the notify scheduler.
 */
class RxPagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config
) {
    private var boundaryCallback: PagedList.BoundaryCallback<Value>? = null
    private var notifyScheduler: Scheduler? = null
    private var fetchScheduler: Scheduler? = null

    fun setBoundaryCallback(boundaryCallback: PagedList.BoundaryCallback<Value>?) =
        apply { this.boundaryCallback = boundaryCallback }

    fun setNotifyScheduler(scheduler: Scheduler) = apply { notifyScheduler = scheduler }

    fun setFetchScheduler(scheduler: Scheduler) = apply { fetchScheduler = scheduler }

    /**
     * Unlike paging-rxjava2's RxPagedListBuilder, this one has no buildObservable, no
     * setInitialLoadKey and no constructor that takes a page size, so the first load always starts
     * from the empty initial list's key.
     */
    fun buildFlowable(backpressureStrategy: BackpressureStrategy): Flowable<PagedList<Value>> {
        val notifyScheduler = notifyScheduler ?: AndroidSchedulers.mainThread()
        val fetchScheduler = fetchScheduler ?: Schedulers.io()
        val boundaryCallback = boundaryCallback
        val notifyExecutor = Executor { notifyScheduler.scheduleDirect(it) }
        val fetchExecutor = Executor { fetchScheduler.scheduleDirect(it) }
        return Observable.create<PagedList<Value>> { source ->
            val emitter = source.serialize()
            val lock = Any()
            var dataSource: DataSource<Key, Value>? = null
            var list: PagedList<Value> = InitialPagedList(
                GlobalScope,
                notifyExecutor.asCoroutineDispatcher(),
                fetchExecutor.asCoroutineDispatcher(),
                config,
                null
            )
            lateinit var onInvalidated: DataSource.InvalidatedCallback
            val load = Runnable {
                synchronized(lock) {
                    if (emitter.isDisposed) return@Runnable
                    do {
                        dataSource?.removeInvalidatedCallback(onInvalidated)
                        val newSource = dataSourceFactory.create()
                        newSource.addInvalidatedCallback(onInvalidated)
                        dataSource = newSource
                        @Suppress("UNCHECKED_CAST")
                        list = PagedList.Builder(newSource, config)
                            .setNotifyExecutor(notifyExecutor)
                            .setFetchExecutor(fetchExecutor)
                            .setBoundaryCallback(boundaryCallback)
                            .setInitialKey(list.lastKey as Key?)
                            .build()
                    } while (list.isDetached)
                    emitter.onNext(list)
                }
            }
            onInvalidated = DataSource.InvalidatedCallback { fetchExecutor.execute(load) }
            emitter.setCancellable { dataSource?.removeInvalidatedCallback(onInvalidated) }
            emitter.onNext(list)
            load.run()
        }
            .subscribeOn(fetchScheduler)
            .observeOn(notifyScheduler)
            .toFlowable(backpressureStrategy)
    }
}
