/*
 * Streams items from the item processor, switches them to the given scheduler and turns each into
 * a Completable through processItem, logging any error. start subscribes and keeps the Disposable,
 * and stop disposes it.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.common.util.Logger

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy

class WebsocketChangeProcessor<T : Any>(
        private val scheduler: Scheduler,
        private val logger: Logger,
        private val itemProcessor: WebSocketItemProcessor<T>
) : ChangeProcessor {

    /**
     * Starts out disposed, so calling stop before start has nothing live to cancel.
     */
    private var disposable: Disposable = Disposables.disposed()

    override fun start() {
        disposable = itemProcessor.fetchItems()
                .observeOn(scheduler)
                .flatMapCompletable(itemProcessor::processItem).subscribeBy(onError = logger::logError)
    }

    override fun stop() {
        disposable.dispose()
    }
}
