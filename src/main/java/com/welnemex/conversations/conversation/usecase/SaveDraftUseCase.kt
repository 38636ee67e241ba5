/*
 * Saves or clears the draft text of a conversation. run loads the conversation synchronously and
 * then takes one of three paths. It creates a new conversation that holds only the draft, deletes
 * a draft conversation whose text was emptied, or saves a copy of the existing conversation with
 * its draft replaced or removed. A stored draft is the text paired with the current time from
 * dateTimeFactory.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.None
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import arrow.core.toOption

import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.isDraft
import com.welnemex.conversations.conversation.persistence.ConversationRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job

class SaveDraftUseCase(
    private val conversationRepository: ConversationRepository,
    private val dateTimeFactory: DateTimeFactory,
    private val userRepository: UserRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<SaveDraftUseCase.Params, Unit>(ioScheduler, uiScheduler, logger, parentJob),
    OptionSideEffects {

    override suspend fun run(params: Params) {
        val (conversationId, draftMessage) = params

        when (val conversationOption = conversationRepository.getConversationSync(conversationId)) {
            is None -> {
                // With no stored conversation and an empty draft nothing is written, so clearing a
                // draft that was never saved does nothing.
                if (draftMessage.isNotEmpty()) {
                    // no save state or draft exists yet, create a new conversation that represents it
                    val conversation = createNewDraftConversation(conversationId, draftMessage)
                    conversationRepository.saveConversation(conversation)
                }
            }
            is Some -> {
                val conversation = conversationOption.value

                // The conversation is deleted only when isDraft holds and the text is empty.
                // Otherwise, even an empty text reaches the else branch, which saves the
                // conversation with no draft.
                if (conversation.isDraft() && draftMessage.isEmpty()) {
                    // simple case where we used to have a draft and no longer do, delete the conversation
                    conversationRepository.deleteConversation(conversationId)
                } else {
                    // conversation exists but may not have a draft, save it with the new (or no) draft state
                    val savedConversation = conversation.copy(
                        draftMessage = if (draftMessage.isNotEmpty()) {
                            (draftMessage to dateTimeFactory.now()).some()
                        } else {
                            none()
                        }
                    )

                    conversationRepository.saveConversation(savedConversation)
                }
            }
        }
    }

    /**
     * Only the draft is set; the other fields are empty collections, zero, Open status, None and
     * false. The last field is the current user id, which is None when that lookup returns null.
     */
    private fun createNewDraftConversation(conversationId: ConversationId, draftMessage: String) =
        Conversation(
            conversationId,
            (draftMessage to dateTimeFactory.now()).some(),
            none(),
            emptyList(),
            emptyMap(),
            0,
            ConversationStatus.Open,
            none(),
            false,
            userRepository.getCurrentUserIdSync().toOption()
        )

    /**
     * draftMessage is checked only for emptiness, so text made only of spaces still counts as a
     * draft and is saved.
     */
    data class Params(val conversationId: ConversationId, val draftMessage: String)
}
