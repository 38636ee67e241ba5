/*
 * Sends locally pending nouns to the server and stores the server's copy once it is echoed back.
 * fetchItems re-filters every emission of the full noun list down to PENDING ones. processItem
 * sends one noun, waits for its echo, and saves it.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Abstraction over database processor for pending [Noun]s
 */
class SendNounProcessor(
        private val nounRepository: NounRepository,
        private val conversationService: ConversationService
) : DatabaseItemProcessor<Noun> {

    override fun fetchItems(): Flowable<List<Noun>> {
        return nounRepository.getNouns().map { nouns ->
            nouns.filter { it.status == NounStatus.PENDING }
        }
    }

    override fun processItem(item: Noun): Completable {
        // A false send result leaves the Maybe empty, so nothing is saved and the Completable
        // still completes.
        return conversationService.sendNoun(item)
                .filter { it }          // Only continue if noun was successfully sent
                .flatMap {
                    // Listening on onNoun starts only after a successful send, and the Completable
                    // stays open until a noun with the same elementId arrives.
                    conversationService.onNoun()
                            .filter { receivedNoun -> receivedNoun.elementId == item.elementId }
                            .firstElement()
                }
                .delay(1, TimeUnit.SECONDS)
                .doOnSuccess { nounRepository.saveNoun(it) }
                .flatMapCompletable { Completable.complete() }
    }
}
