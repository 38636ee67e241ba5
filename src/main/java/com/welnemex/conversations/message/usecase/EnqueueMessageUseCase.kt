/*
 * Turns typed text into a pending outgoing message. It builds the message with a new id and the
 * current time, then loads or creates its conversation, sets that message as the conversation's
 * most recent element and saves both. The SingleUseCase base receives the io and ui contexts, the
 * logger and the parent job, and run holds the work itself.
 */
package com.welnemex.conversations.message.usecase

import arrow.core.None
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Enqueue a message for sending
 */
class EnqueueMessageUseCase(
    private val messageRepository: MessageRepository,
    private val conversationRepository: ConversationRepository,
    private val userRepository: UserRepository,
    private val dateTimeFactory: DateTimeFactory,
    private val idFactory: IdFactory,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<EnqueueMessageUseCase.Params, Unit>(ioScheduler, uiScheduler, logger, parentJob) {

    data class Params(val conversationId: ConversationId, val text: String)

    override suspend fun run(params: Params) {
        /**
         * Empty text returns before any id is taken, so nothing is saved. Text made only of
         * whitespace is not empty and still goes through.
         */
        if (params.text.isEmpty()) {
            return
        }

        /**
         * Each call takes a new id from the factory, so sending the same text twice gives two
         * messages.
         */
        val id = MessageId(idFactory.createNewId())
        val conversationId = params.conversationId
        val text = params.text
        /**
         * PENDING_SEND marks the message as not yet sent, unlike mapped network messages, which
         * arrive as CONFIRMED.
         */
        val message = createOutgoingMessage(
            id,
            conversationId,
            userRepository.getCurrentUserIdSync(),
            text,
            MessageStatus.PENDING_SEND
        )

        /**
         * Whether the conversation is loaded or newly built, its read marker is cleared and
         * its most recent element becomes this message.
         */
        val conversation = conversationRepository.getConversationSync(conversationId)
            .getOrElse { createEmptyConversation(conversationId, message) }
            .copy(
                readMarker = None,
                mostRecentElement = Some(message.asMostRecentElement())
            )

        /**
         * The conversation is saved before the message in a separate call. If the message save
         * fails, the conversation is already updated.
         */
        conversationRepository.saveConversation(conversation)
        messageRepository.saveMessage(message)
    }

    /**
     * This runs only when no conversation is stored. The copy in run then sets the read marker and
     * most recent element whatever this function passed.
     */
    private fun createEmptyConversation(conversationId: ConversationId, message: Message): Conversation {
        return Conversation(
            conversationId,
            None,
            Some(message.asMostRecentElement()),
            emptyList(),
            emptyMap(),
            0,
            ConversationStatus.Open,
            Some(dateTimeFactory.now()),
            false,
            userRepository.getCurrentUserIdSync().toOption()
        )
    }

    private fun createOutgoingMessage(
        messageId: MessageId,
        conversationId: ConversationId,
        userId: UserId,
        text: String,
        status: MessageStatus
    ): Message {
        // The author carries only the user id. The final false is the same flag that the mapper
        // derives from the change log.
        return Message(
            messageId,
            conversationId,
            Author(userId = userId),
            dateTimeFactory.now(),
            Direction.OUTGOING,
            text,
            status,
            false
        )
    }

}
