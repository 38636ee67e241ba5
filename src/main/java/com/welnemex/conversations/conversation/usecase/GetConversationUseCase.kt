/*
 * One-shot read: run hands the id to ConversationRepository.getConversationSync and returns its
 * Option as it comes.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.Option
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Reads one stored conversation; None when there is none under the id.
 */
class GetConversationUseCase(
    private val conversationRepository: ConversationRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<ConversationId, Option<Conversation>>(ioScheduler, uiScheduler, logger, parentJob) {

    /**
     * Nothing is cached here, so each call reads the repository again.
     */
    override suspend fun run(params: ConversationId): Option<Conversation> =
        conversationRepository.getConversationSync(params)
}
