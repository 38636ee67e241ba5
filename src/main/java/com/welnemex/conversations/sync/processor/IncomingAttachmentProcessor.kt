/*
 * Handles each attachment pushed by the conversation service's socket stream inside a coroutine,
 * run on the Unconfined dispatcher and exposed as a Completable. It makes sure the attachment's
 * conversation exists, counts a previously unseen attachment as unread, and stores the attachment,
 * conversation and author. It then clears that author's typing flag for the conversation.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class IncomingAttachmentProcessor(
    private val conversationService: ConversationService,
    private val attachmentRepository: AttachmentRepository,
    private val conversationRepository: ConversationRepository,
    private val agentRepository: AgentRepository,
    private val agentsTypingRepository: AgentsTypingRepository
) : WebSocketItemProcessor<Attachment>, ConversationCreator {

    override fun fetchItems(): Flowable<Attachment> = conversationService.onAttachment()

    override fun processItem(item: Attachment): Completable = rxCompletable(Dispatchers.Unconfined) {
        // This lookup runs before the save below, so it shows whether the attachment was already
        // stored. Because of that, a redelivered attachment does not raise the unread count again.
        val attachment = attachmentRepository.getAttachment(item.attachmentId)

        // An unknown conversation is created from the attachment treated as its most recent
        // element.
        var conversation = when (val conversation = conversationRepository.getConversationSync(item.conversationId)) {
            is None -> createConversation(item.asMostRecentElement())
            is Some -> conversation.value
        }

        // Only an attachment not seen before reopens the conversation and adds one unread, for
        // example taking unreadCount from 2 to 3.
        if (attachment.isEmpty()) {
            conversation = conversation.copy(
                unreadCount = conversation.unreadCount + 1,
                status = ConversationStatus.Open
            )
        }

        attachmentRepository.saveAttachment(item)
        conversationRepository.saveConversation(conversation)
        agentRepository.persistPopulatedAgent(item.author)
        // The author has just sent an attachment, so their typing indicator for this conversation
        // is cleared.
        agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
    }
}
