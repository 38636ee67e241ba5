/*
 * Clears the pending read-marker flag on conversations the repository reports as needing
 * read-marker sync, sending the marker to the network first when one is set. A conversation with
 * no read marker is simply saved with the flag off. One with a marker is sent through the service.
 * After a successful reply the flag is cleared only if the stored marker still equals the one that
 * was sent, so a newer marker stays queued.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.Date

/**
 * Handles send read receipt to the network
 */
class ConversationReadMarkerProcessor(
    private val conversationRepository: ConversationRepository,
    private val conversationService: ConversationService,
) : DatabaseItemProcessor<Conversation>, OptionSideEffects {
    override fun fetchItems(): Flowable<List<Conversation>> {
        return conversationRepository.getConversationsPendingReadMarkerSync()
    }

    override fun processItem(item: Conversation): Completable {
        // Option drives the branch: None needs no network call, while Some carries the Date to
        // send.
        return when (val readMarker = item.readMarker) {
            None -> markConversationAsPendingSyncFalse(item)
            is Some -> sendReadMarker(item, readMarker.value)
        }
    }

    private fun markConversationAsPendingSyncFalse(item: Conversation): Completable {
        // fromCallable defers the save until the Completable is subscribed, and the save's return
        // value is discarded.
        return Completable.fromCallable {
            conversationRepository.saveConversation(
                item.copy(
                    isPendingReadMarkerSync = false
                )
            )
        }
    }

    /**
     * If the service replies false, nothing is saved and the flag stays set, so the item is
     * fetched again. toCompletable drops the Boolean, and service errors pass through as errors.
     */
    private fun sendReadMarker(item: Conversation, readMarker: Date): Completable {
        return conversationService
            .sendReadMarker(item.conversationId, readMarker)
            .doOnSuccess { success ->
                // only mark conversation as updated if the read marker hasn't changed
                // if it has, then we can keep processing
                if(success) {
                    val databaseConversation = conversationRepository.getConversationSync(item.conversationId)
                    // For example, the sent marker is 10:00 and the user reads up to 10:05 during
                    // the call: the stored marker differs, the flag is kept, and 10:05 is sent
                    // later. If no row is stored, exists is false and the copy is saved.
                    val hasUpdatedDuringProcessing = databaseConversation.exists { it.readMarker != item.readMarker }
                    if(!hasUpdatedDuringProcessing) {
                        conversationRepository.saveConversation(
                            item.copy(
                                isPendingReadMarkerSync = false
                            )
                        )
                    }
                }
            }
            .toCompletable()
    }
}
