/*
 * Turns a stream of conversation ids into typing notifications sent to the server. Sends are
 * throttled and go only for conversations that already exist remotely. The run method moves ids
 * onto the IO scheduler, keeps the first id in each two-second window and loads its conversation.
 * It then bridges the Rx stream into a Flow and sends a typing event with the current user id for
 * each conversation passing the filter. Remote existence is decided by querying each repository in
 * turn, stopping at the first positive answer.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.isNotDraft
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Scheduler
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class NotifyUserTypingUseCase(
    private val conversationService: ConversationService,
    private val conversationRepository: ConversationRepository,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val nounRepository: NounRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyDataSource: AutoReplyDataSource,
    private val userRepository: UserRepository,
    private val throttlingScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    ioContext: CoroutineContext,
    uiContext: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<Subject<ConversationId>, Unit>(ioContext, uiContext, logger, parentJob), OptionSideEffects {

    /**
     * Suspends for as long as the subject keeps emitting, because collect finishes only when the
     * converted stream completes or fails.
     */
    override suspend fun run(params: Subject<ConversationId>) {
        params
            .observeOn(ioScheduler)
            .throttleFirst(2, TimeUnit.SECONDS, throttlingScheduler) // at most one typing event every two seconds
            .flatMapMaybe { conversationId: ConversationId ->
                conversationRepository.getConversation(conversationId)
            }
            .asFlow()
            .filter { it.isNotDraft() && it.getExistsRemotely() } // only emit if we've uploaded it to the server
            .collect { conversation ->
                conversationService.sendTyping(conversation.conversationId, userRepository.getCurrentUserIdSync()).await()
            }
    }

    /**
     * Checks run in a fixed order and the first true returns immediately. For example, a
     * conversation with one CONFIRMED message returns true without any attachment, noun or other
     * repository being queried.
     */
    private suspend fun Conversation.getExistsRemotely(): Boolean {
        if (this.getHasConfirmedMessages()) return true
        // The || short-circuits, so nouns are only read when no attachment qualifies.
        if (this.getHasConfirmedAttachments() || this.getHasConfirmedNouns()) return true
        if (this.hasConfirmedChooseNouns()) return true
        if (this.getHasConfirmedDeletions()) return true
        if (this.hasConfirmedAuthenticatedForms()) return true
        if (this.hasConfirmedAuthenticatedFormSubmissions()) return true
        if (this.hasConfirmedAutoReplies()) return true
        return false
    }

    private suspend fun Conversation.getHasConfirmedMessages(): Boolean {
        // Only the first emission of the messages flow is read; a flow that ends without emitting
        // becomes an empty list, which yields false.
        val messages = messageRepository.getMessages(conversationId).firstOrNull().orEmpty()
        return messages.any { it.status == MessageStatus.CONFIRMED }
    }

    /**
     * first(emptyList()) gives an empty list when the source completes without emitting, and
     * blockingGet blocks the calling thread until that value arrives. An attachment counts here
     * when its status is Idle.
     */
    private fun Conversation.getHasConfirmedAttachments(): Boolean {
        val attachments = attachmentRepository.getAttachmentsForConversation(conversationId)
            .first(emptyList())
            .blockingGet()
        return attachments.any { it.status == AttachmentStatus.Idle }
    }

    /**
     * Same blocking pattern as attachments; a noun counts only when its status is SENT.
     */
    private fun Conversation.getHasConfirmedNouns(): Boolean {
        val nouns = nounRepository.getNounsForConversation(conversationId)
            .first(emptyList())
            .blockingGet()
        return nouns.any { it.status == NounStatus.SENT }
    }

    /**
     * Any stored entry counts, whatever its state, so a single entry makes this true.
     */
    private suspend fun Conversation.hasConfirmedChooseNouns(): Boolean {
        val nouns = chooseNounRepository.getAllForConversation(conversationId).firstOrNull().orEmpty()
        return nouns.isNotEmpty()
    }

    /**
     * Blocks like the attachment check; any deletion at all counts, with no status test.
     */
    private fun Conversation.getHasConfirmedDeletions(): Boolean {
        val deletions = deletionRepository.getDeletions(conversationId)
            .first(emptyList())
            .blockingGet()
        return deletions.isNotEmpty()
    }

    /**
     * True as soon as the first emitted list holds at least one form.
     */
    private suspend fun Conversation.hasConfirmedAuthenticatedForms(): Boolean =
        authenticatedFormsRepository.getAuthenticatedForms(conversationId).firstOrNull().orEmpty().any()

    /**
     * Same rule as forms, applied to form submissions.
     */
    private suspend fun Conversation.hasConfirmedAuthenticatedFormSubmissions(): Boolean =
        authenticatedFormsRepository.getAuthenticatedFormSubmissions(conversationId).firstOrNull().orEmpty()
            .any()

    /**
     * Last check; any auto reply in the first emitted list makes the conversation count as remote.
     */
    private suspend fun Conversation.hasConfirmedAutoReplies(): Boolean = autoReplyDataSource.getAllForConversation(conversationId).firstOrNull().orEmpty().any()
}
