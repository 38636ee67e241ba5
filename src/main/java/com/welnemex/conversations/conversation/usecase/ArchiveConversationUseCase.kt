package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Marks a stored conversation as pending to archive; the sync layer's ArchiveConversationProcessor
 * then archives it on the server (or deletes a draft) and records the result. An unknown id
 * changes nothing.
 */
class ArchiveConversationUseCase(
    private val conversationRepository: ConversationRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<ConversationId, Unit>(ioScheduler, uiScheduler, logger, parentJob), OptionSideEffects {

    override suspend fun run(params: ConversationId) {
        conversationRepository.getConversationSync(params).runIfSome { conversation ->
            conversationRepository.saveConversation(conversation.copy(status = ConversationStatus.PendingToArchive))
        }
    }
}
