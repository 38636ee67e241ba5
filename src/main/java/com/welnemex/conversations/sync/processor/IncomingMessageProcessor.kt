package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.conversation.ConversationCreator
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Stores each message the web socket delivers. A message not stored before counts as unread and
 * reopens its conversation; a repeat, such as the server's copy of a message sent from here, does
 * not.
 */
class IncomingMessageProcessor(
    private val messageRepository: MessageRepository,
    private val conversationRepository: ConversationRepository,
    private val agentRepository: AgentRepository,
    private val conversationService: ConversationService,
    private val agentsTypingRepository: AgentsTypingRepository
) : WebSocketItemProcessor<Message>, ConversationCreator {

    override fun fetchItems(): Flowable<Message> = conversationService.onIncomingMessage()

    override fun processItem(item: Message): Completable = rxCompletable(Dispatchers.Unconfined) {
        // Read before saveMessage below, or every message would look already stored.
        val storedMessage = messageRepository.getMessage(item.messageId)

        var conversation = when (val conversation = conversationRepository.getConversationSync(item.conversationId)) {
            is None -> createConversation(item.asMostRecentElement())
            is Some -> conversation.value
        }

        if (storedMessage == null) {
            conversation = conversation.copy(
                unreadCount = conversation.unreadCount + 1,
                status = ConversationStatus.Open
            )
        }

        messageRepository.saveMessage(item)
        conversationRepository.saveConversation(conversation)
        agentRepository.persistPopulatedAgent(item.author)
        // A message from this agent ends its typing indicator in this conversation.
        agentsTypingRepository.clearAgentTyping(item.author.userId, item.conversationId)
    }
}
