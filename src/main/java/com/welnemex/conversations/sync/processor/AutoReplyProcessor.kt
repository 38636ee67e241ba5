/*
 * Takes auto-reply items from the conversation service's stream and stores each one, keeping its
 * conversation in step. For each item it looks up a stored auto-reply with the same element id and
 * the conversation by id. If no conversation exists, it creates one from the item. Only an
 * auto-reply not already stored raises the unread count and reopens the conversation. The
 * auto-reply is saved before the conversation.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some

import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService

import io.reactivex.Completable
import io.reactivex.Flowable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class AutoReplyProcessor(
    private val autoReplyDataSource: AutoReplyDataSource,
    private val conversationRepository: ConversationRepository,
    private val conversationService: ConversationService
) : WebSocketItemProcessor<AutoReply>, ConversationCreator {
    override fun fetchItems(): Flowable<AutoReply> =
        conversationService.onAutoReply()

    /**
     * The body starts on the caller's thread because the dispatcher is Unconfined; the Completable
     * finishes after both saves return, or errors if either throws.
     */
    override fun processItem(item: AutoReply): Completable = rxCompletable(Dispatchers.Unconfined) {
        val existingAutoReply = autoReplyDataSource.getAutoReply(item.elementId)
        val existingConversation = conversationRepository.getConversationSync(item.conversationId)

        // A missing conversation is built from the item itself, so the item becomes its most
        // recent element.
        var updatedConversation: Conversation = when (existingConversation) {
            is None -> createConversation(item.asMostRecentElement())
            is Some -> existingConversation.value
        }

        // Example: unread count 2 and an unseen element id give 3 and Open; a redelivered item
        // whose id is already stored keeps 2 and the current status.
        if (existingAutoReply.isEmpty()) {
            updatedConversation = updatedConversation.copy(
                unreadCount = updatedConversation.unreadCount + 1,
                status = ConversationStatus.Open
            )
        }

        // If this save throws, the conversation below is not written.
        autoReplyDataSource.save(item)
        conversationRepository.saveConversation(updatedConversation)
    }
}
