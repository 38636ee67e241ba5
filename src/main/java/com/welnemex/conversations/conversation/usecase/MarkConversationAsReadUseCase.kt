/*
 * Marks a conversation as read, but only when it is not a draft and holds at least one element
 * newer than its current read marker. run loads the conversation, filters it through
 * hasUnreadOtherElement, and if it passes saves a copy with the unread count zeroed, the read
 * marker set to now and a pending read-marker sync flag set. The unread check turns the marker
 * into epoch milliseconds and asks each repository in turn, stopping at the first that reports a
 * newer element. Some sources are read as coroutine flows, others by blocking on the first
 * emission of a stream.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.None
import arrow.core.some

import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.model.isNotDraft
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull

import kotlin.coroutines.CoroutineContext

class MarkConversationAsReadUseCase(
    private val conversationRepository: ConversationRepository,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyDataSource: AutoReplyDataSource,
    private val dateTimeFactory: DateTimeFactory,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<ConversationId, Unit>(
    ioScheduler,
    uiScheduler,
    logger,
    parentJob
),
    OptionSideEffects {
    /**
     * When the lookup yields nothing or the filter returns None, nothing is saved, so a
     * conversation with nothing new keeps its old marker and is not flagged for sync.
     */
    override suspend fun run(params: ConversationId) {
        conversationRepository.getConversationSync(params)
            .flatMap { conversation ->
                if (conversation.isNotDraft() && conversation.hasUnreadOtherElement()) {
                    conversation.some()
                } else {
                    None
                }
            }
            .runIfSome { conversation ->
                conversationRepository.saveConversation(
                    conversation.copy(
                        unreadCount = 0,
                        readMarker = dateTimeFactory.now().some(),
                        isPendingReadMarkerSync = true)
                )
            }
    }

    private suspend fun Conversation.hasUnreadOtherElement(): Boolean {
        val currentReadMarker = readMarker.fold(
            {
                // A conversation that has never been read compares against epoch 0, so any element
                // with a positive timestamp counts as unread.
                0L
            },
            { readMarker ->
                readMarker.time
            }
        )
        // The checks run in order and short-circuit, so later repositories are queried only when
        // every earlier one finds nothing newer. Comparisons are strict: with a marker of 1000 ms,
        // an element at 1500 ms counts as unread but one at exactly 1000 ms does not.
        if (conversationHasUnreadMessages(currentReadMarker) ||
            conversationHasUnreadAttachments(currentReadMarker) ||
            conversationHasUnreadNouns(currentReadMarker)) {
            return true
        }
        if (conversationHasUnreadChooseNouns(currentReadMarker)) {
            return true
        }
        if (conversationHasUnreadDeletions(currentReadMarker)) {
            return true
        }
        if (conversationHasUnreadAuthenticatedForms(currentReadMarker)) {
            return true
        }
        if (conversationHasUnreadAuthenticatedFormSubmissions(currentReadMarker)) {
            return true
        }
        if (conversationHasUnreadAutoReplies(currentReadMarker)) {
            return true
        }
        return false
    }

    /**
     * Only incoming messages count, so the user's own outgoing messages never make a conversation
     * unread. firstOrNull takes the flow's first emission; if the flow completes without emitting,
     * orEmpty turns the null into an empty list and the result is false.
     */
    private suspend fun Conversation.conversationHasUnreadMessages(
        currentReadMarker: Long
    ) = messageRepository.getMessages(
        conversationId = conversationId
    ).firstOrNull()
        .orEmpty()
        .any { message ->
            message.direction == Direction.INCOMING && message.date.time > currentReadMarker
        }

    /**
     * Deletions count whatever their direction. first(emptyList()) supplies an empty list if the
     * stream completes without emitting, and blockingGet holds the calling thread until a value
     * arrives.
     */
    private fun Conversation.conversationHasUnreadDeletions(
        currentReadMarker: Long
    ) = deletionRepository.getDeletions(
        conversationId = conversationId
    ).first(emptyList())
        .blockingGet()
        .any { deletion -> deletion.date.time > currentReadMarker }

    /**
     * Authenticated forms count regardless of direction, judged only by their date.
     */
    private suspend fun Conversation.conversationHasUnreadAuthenticatedForms(
        currentReadMarker: Long
    ) : Boolean = authenticatedFormsRepository.getAuthenticatedForms(
        conversationId = conversationId
    ).firstOrNull()
        .orEmpty()
        .any { authenticatedForm -> authenticatedForm.date.time > currentReadMarker }

    /**
     * Form submissions are read from the same repository as the forms but are checked as a
     * separate source.
     */
    private suspend fun Conversation.conversationHasUnreadAuthenticatedFormSubmissions(
        currentReadMarker: Long
    ) : Boolean = authenticatedFormsRepository.getAuthenticatedFormSubmissions(
        conversationId = conversationId
    ).firstOrNull()
        .orEmpty()
        .any { authenticatedFormSubmission ->
            authenticatedFormSubmission.date.time > currentReadMarker
        }

    /**
     * Auto replies are compared by their timestamp, with no direction filter.
     */
    private suspend fun Conversation.conversationHasUnreadAutoReplies(
        currentReadMarker: Long
    ) = autoReplyDataSource.getAllForConversation (
        conversationId = conversationId
    ).firstOrNull()
        .orEmpty()
        .any { autoReply ->
            autoReply.timestamp.time > currentReadMarker
        }

    /**
     * Only incoming attachments count, and this check blocks the calling thread like the deletion
     * check.
     */
    private fun Conversation.conversationHasUnreadAttachments(
        currentReadMarker: Long
    ) : Boolean = attachmentRepository.getAttachmentsForConversation(
        conversationId = conversationId
    ).first(emptyList())
        .blockingGet()
        .any { attachment ->
            attachment.direction == Direction.INCOMING &&
                    attachment.timestamp.time > currentReadMarker
        }

    /**
     * Only incoming nouns count; an empty stream yields an empty list and therefore false.
     */
    private fun Conversation.conversationHasUnreadNouns(
        currentReadMarker: Long
    ) = nounRepository.getNounsForConversation(
        conversationId = conversationId
    ).first(emptyList())
        .blockingGet()
        .any { noun -> noun.direction == Direction.INCOMING && noun.timestamp.time > currentReadMarker }

    /**
     * Choose-noun entries count regardless of direction, and this check runs only when messages,
     * attachments and nouns all found nothing newer.
     */
    private suspend fun Conversation.conversationHasUnreadChooseNouns(
        currentReadMarker: Long
    ) : Boolean = chooseNounRepository.getAllForConversation(
        conversationId = conversationId
    ).firstOrNull()
        .orEmpty()
        .any { chooseNoun -> chooseNoun.timestamp.time > currentReadMarker }
}
