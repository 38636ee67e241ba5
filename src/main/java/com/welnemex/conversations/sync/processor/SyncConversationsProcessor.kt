/*
 * Triggers a fetch of remote conversations. fetchItems offers exactly one Unit and then completes,
 * so there is a single item to process. processItem runs the use case inside a coroutine-backed
 * Completable.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.usecase.GetRemoteConversationsUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class SyncConversationsProcessor(private val getRemoteConversationsUseCase: GetRemoteConversationsUseCase) : WebSocketItemProcessor<Unit>, OptionSideEffects {

    override fun fetchItems(): Flowable<Unit> {
        return Flowable.just(Unit)
    }

    override fun processItem(item: Unit): Completable {
        // An exception thrown by run surfaces as an error of the returned Completable.
        return rxCompletable(Dispatchers.Unconfined) {
            getRemoteConversationsUseCase.run(Unit)
        }
    }

}
