/*
 * Pulls one conversation's full details from the remote service and writes each part into its
 * local store. run awaits the remote call. A failure returns SyncConversationFailure and touches
 * no local data. A success first snapshots the local attachments, then applies attachments, agent
 * joins, messages, conversation fields, choose nouns, nouns, deletions, authenticated forms, form
 * submissions and auto replies in that order. Deletions are applied after messages, attachments,
 * nouns and choose nouns are saved, so an element that is both received and deleted ends up
 * removed; authenticated forms are saved after the deletions.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import arrow.core.some
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.ElementType
import com.welnemex.conversations.deletion.model.asAttachmentId
import com.welnemex.conversations.deletion.model.asAuthenticatedFormId
import com.welnemex.conversations.deletion.model.asChooseNounId
import com.welnemex.conversations.deletion.model.asMessageId
import com.welnemex.conversations.deletion.model.asNounId
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.persistence.NounRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.await
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Use case keyed by ConversationId that returns either a failure or a success marker; the
 * scheduler, logger and parent job are only passed through to SingleUseCase.
 */
class SyncConversationUseCase(
    private val conversationsService: ConversationsService,
    private val agentRepository: AgentRepository,
    private val conversationsRepository: ConversationRepository,
    private val messageRepository: MessageRepository,
    private val attachmentRepository: AttachmentRepository,
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val deletionRepository: DeletionRepository,
    private val autoReplyDataSource: AutoReplyDataSource,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val nounRepository: NounRepository,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<ConversationId, Either<SyncConversationFailure, SyncConversationSuccess>>(
    ioScheduler,
    uiScheduler,
    logger,
    parentJob
), OptionSideEffects {

    override suspend fun run(params: ConversationId): Either<
        SyncConversationFailure,
        SyncConversationSuccess
        > {
        // The Rx result of the service is awaited as an Either; any Left collapses into the single
        // SyncConversationFailure value, so the error detail is not passed on.
        return when (val result = conversationsService.getConversationDetails(params).await()) {
            is Either.Left -> SyncConversationFailure.left()
            is Either.Right -> {
                val details = result.value
                // Snapshot of the stored attachments taken before anything is written;
                // first(emptyList()) yields an empty list if the source completes without
                // emitting, and blockingGet blocks the calling thread until that value arrives.
                val currentLocalAttachments = attachmentRepository
                    .getAttachmentsForConversation(params)
                    .first(emptyList())
                    .blockingGet()
                // Uses the snapshot above so that received attachments are merged against the
                // state from before this sync.
                processAttachments(currentLocalAttachments, details.attachments)
                processAgentsJoined(params, details.agentsJoined)
                updateMessages(details.messages)
                // The conversation id used here comes from the details, not from params.
                updateConversation(details.conversationId, details.readMarker, details.startedBy)
                updateChooseNouns(details.chooseNouns)
                updateNouns(details.nouns)
                updateDeletions(details.deletions)
                updateAuthenticatedForms(details.authenticatedForms)
                updateAuthenticatedFormSubmissions(details.authenticatedFormSubmissions)
                updateAutoReplies(details.autoReplies)
                SyncConversationSuccess.right()
            }
        }
    }

    /**
     * Hands the whole list to the data source in one call.
     */
    private suspend fun updateAutoReplies(autoReplies: List<AutoReply>) {
        autoReplyDataSource.save(autoReplies)
    }

    /**
     * The deletion records are stored first, then each referenced element is removed from its own
     * repository; element types outside the five listed are recorded but nothing is removed for
     * them.
     */
    private suspend fun updateDeletions(deletions: List<Deletion>) {
        deletionRepository.saveDeletions(deletions)
        deletions.forEach { deletion ->
            when (deletion.elementType) {
                ElementType.Message -> messageRepository.deleteMessage(deletion.deletionId.asMessageId())
                ElementType.Attachment -> attachmentRepository.deleteAttachment(deletion.deletionId.asAttachmentId())
                ElementType.Noun -> nounRepository.deleteNoun(deletion.deletionId.asNounId())
                ElementType.ChooseNoun -> chooseNounRepository.deleteChooseNoun(deletion.deletionId.asChooseNounId())
                ElementType.AuthenticatedForm -> authenticatedFormsRepository.deleteAuthenticatedForm(
                    deletion.deletionId.asAuthenticatedFormId()
                )
                else -> {}
            }
        }
    }

    private suspend fun updateAuthenticatedForms(authenticatedForms: List<AuthenticatedForm>) {
        // Saved one by one, each with its own repository call.
        authenticatedForms.forEach { authenticatedFormsRepository.save(it) }
    }

    private suspend fun updateAuthenticatedFormSubmissions(
        authenticatedFormSubmissions: List<AuthenticatedFormSubmission>
    ) {
        // Same save name as for forms, resolved by the submission argument type.
        authenticatedFormSubmissions.forEach {
            authenticatedFormsRepository.save(it)
        }
    }

    private fun updateNouns(nouns: List<Noun>) {
        // Not suspending; the noun list is written in one call.
        nounRepository.saveNouns(nouns)
    }

    private suspend fun updateChooseNouns(chooseNouns: List<ChooseNoun>) {
        // The whole list is written in one call.
        chooseNounRepository.save(chooseNouns)
    }

    private suspend fun updateMessages(messages: List<Message>) {
        // Each message is saved on its own call, in list order.
        messages.forEach { messageRepository.saveMessage(it) }
    }

    private fun updateConversation(
        conversationId: ConversationId,
        readMarker: Option<Date>,
        startedBy: UserId
    ) {
        // If no local conversation is found, the empty branch runs and nothing is saved, so a sync
        // never creates a conversation here.
        conversationsRepository.getConversationSync(conversationId).fold(
            { },
            { localConversation ->
                val withStartedBy = localConversation.copy(startedBy = startedBy.some())
                // The read marker is only replaced when the server sent one
                val updatedConversation = when (readMarker) {
                    is None -> withStartedBy
                    is Some -> withStartedBy.copy(readMarker = readMarker.value.some())
                }
                // startedBy is always overwritten with the received value, wrapped as Some.
                conversationsRepository.saveConversation(updatedConversation)
            }
        )
    }

    /**
     * Example: agent A received with joins at 10:00 and 09:00, agent B at 11:00, gives two
     * entries, A at 09:00 and B at 11:00.
     */
    private suspend fun processAgentsJoined(
        conversationId: ConversationId,
        agentsJoined: List<AgentJoined>
    ) {
        // Keep only the earliest join of each agent
        val onlyFirstTimesJoined = agentsJoined
            .groupBy { it.agent.userId }
            .values
            .map { agentsList ->
                agentsList.reduce { first, second ->
                    if (second.joinDate.before(first.joinDate)) {
                        // before is strict, so on equal join dates the entry earlier in the list
                        // is kept.
                        second
                    } else {
                        first
                    }
                }
            }
            .map {
                // Each entry is rebuilt with the conversation id from params, whatever id the
                // received entry carried.
                AgentJoined(conversationId, it.agent, it.joinDate)
            }
        // Agents are persisted before their join times are saved.
        onlyFirstTimesJoined.forEach { agentRepository.persistPopulatedAgent(it.agent) }

        // Only the earliest join of each agent is passed on.
        agentJoinTimeRepository.save(onlyFirstTimesJoined)
    }

    private fun processAttachments(
        currentAttachments: List<Attachment>,
        receivedAttachments: List<Attachment>
    ) {
        // associateBy keeps the last attachment when two local ones share an id.
        val attachmentMap = currentAttachments.associateBy { it.attachmentId }
        receivedAttachments.forEach { receivedAttachment ->
            val currentAttachment = attachmentMap[receivedAttachment.attachmentId]
            // Attachments not stored locally are saved as received.
            val toSave = if (currentAttachment != null) {
                mergeAttachment(currentAttachment, receivedAttachment)
            } else {
                receivedAttachment
            }
            // Data-class equality skips writes when the merge changed nothing; new attachments
            // always pass because currentAttachment is null.
            if (currentAttachment != toSave) {
                attachmentRepository.saveAttachment(toSave)
            }
        }
    }

    // A locally pending status takes precedence over the remote one
    private fun mergeAttachment(
        localAttachment: Attachment,
        remoteAttachment: Attachment
    ): Attachment {
        // Example: local status Pending and remote status anything else gives the remote
        // attachment carrying the local Pending; if the local status is not Pending, the remote
        // one wins, and every other field always comes from the remote copy.
        return remoteAttachment.copy(
            status = (localAttachment.status as? AttachmentStatus.Pending) ?: remoteAttachment.status
        )
    }
}
