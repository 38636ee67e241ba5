/*
 * Drives a DatabaseItemProcessor as a loop. Each pass takes the first item of a fetched list,
 * processes it, then resubscribes to fetch again, until stop disposes the chain.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.common.util.Logger
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy

class DatabaseChangeProcessor<T>(
    private val scheduler: Scheduler,
    private val logger: Logger,
    private val itemProcessor: DatabaseItemProcessor<T>
) : ChangeProcessor {

    /**
     * Starts already disposed, so calling stop before start has nothing live to cancel.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun start() {
        disposable = itemProcessor
            .fetchItems()
            .observeOn(scheduler)
            .flatMap { Flowable.fromIterable(it) }
            .firstElement()
            .flatMapCompletable { itemProcessor.processItem(it) }
            .repeatWhen { it }
            .subscribeBy(onError = logger::logError)
    }

    override fun stop() {
        disposable.dispose()
    }
}
