/*
 * Applies read markers pushed by the conversation service to locally stored conversations.
 * fetchItems exposes the incoming stream. processItem checks each marker against the stored
 * conversation, so a saved marker only ever moves forward in time. Saving a marker also clears
 * isPendingReadMarkerSync.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.some
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import java.util.Date

class ReadMarkerProcessor(private val conversationService: ConversationService,
                          internal val conversationRepository: ConversationRepository) : WebSocketItemProcessor<ReadMarker>, OptionSideEffects {

    override fun fetchItems(): Flowable<ReadMarker> {
        return conversationService.onIncomingReadMarker()
    }

    override fun processItem(item: ReadMarker): Completable {
        // fromCallable defers the lookup and the save until subscription, and turns any thrown
        // exception into an error of the returned Completable.
        return Completable.fromCallable {
            conversationRepository.getConversationSync(item.conversationId).runIfSome { conversation ->
                // if we don't have a readMarker, then just use it; otherwise, the existing readMarker
                // must be older than the one in the item
                val shouldSaveReadMarker = conversation.readMarker.fold({ true }, { it.time < item.timestamp })
                        if (shouldSaveReadMarker) {
                            conversationRepository.saveConversation(
                                conversation.copy(
                                    readMarker = Date(item.timestamp).some(),
                                    isPendingReadMarkerSync = false
                                )
                            )
                        }
                    }
                }
            }
        }
