/*
 * run takes its parts from three sources: the new id from IdFactory, the start time from
 * DateTimeFactory and the starter from UserRepository. It saves the Conversation through
 * ConversationRepository and only then returns the id. Once run completes, a caller can therefore
 * look the conversation up by that id.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Starts a conversation: stores an open, empty draft under a fresh id, started by the current user,
 * and returns that id. Leaving it without writing anything deletes the draft again (see
 * [SaveDraftUseCase]).
 */
class CreateNewConversationUseCase(
    private val conversationRepository: ConversationRepository,
    private val userRepository: UserRepository,
    private val dateTimeFactory: DateTimeFactory,
    private val idFactory: IdFactory,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<Unit, ConversationId>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * The Unit parameter is ignored; two calls save two records, each under whatever id idFactory
     * gives it.
     */
    override suspend fun run(params: Unit): ConversationId {
        val conversationId = ConversationId(idFactory.createNewId())
        // Arguments are positional, so their order must follow Conversation's constructor. Only
        // the id, the Open status, Some(now) and the current user come from this call's inputs;
        // the rest are None, empty or 0. toOption turns a null current user id into None, so the
        // draft is still saved.
        conversationRepository.saveConversation(
            Conversation(
                conversationId,
                None,
                None,
                emptyList(),
                emptyMap(),
                0,
                ConversationStatus.Open,
                Some(dateTimeFactory.now()),
                false,
                userRepository.getCurrentUserIdSync().toOption()
            )
        )
        return conversationId
    }
}
