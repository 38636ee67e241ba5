/*
 * Synchronizes locally stored conversations with the conversation list fetched from the remote
 * service. A failed fetch returns false and touches no local data. A successful fetch first
 * archives local conversations missing from the response. Then, for each remote overview, it
 * merges the overview with any stored conversation, persists its most recent element, agents and
 * agent join times, and saves the conversation itself. The merge keeps local-only state and adopts
 * the remote latest element only when its timestamp is strictly newer.
 */
package com.welnemex.conversations.conversation.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.none
import arrow.core.toOption
import arrow.generic.coproduct8.Eighth
import arrow.generic.coproduct8.Fifth
import arrow.generic.coproduct8.First
import arrow.generic.coproduct8.Fourth
import arrow.generic.coproduct8.Second
import arrow.generic.coproduct8.Seventh
import arrow.generic.coproduct8.Sixth
import arrow.generic.coproduct8.Third
import com.welnemex.conversations.attachment.persistence.AttachmentProgressRepository
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.usecase.SingleUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationOverview
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.isDraft
import com.welnemex.conversations.conversation.model.timestamp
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
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.persistence.NounRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import java.util.Date
import kotlin.coroutines.CoroutineContext

/**
 * Runs as a SingleUseCase with no input, and its Boolean result reports whether the remote fetch
 * succeeded; the two coroutine contexts, the logger and the parent job are passed straight to the
 * base class.
 */
class GetRemoteConversationsUseCase(
    private val conversationsService: ConversationsService,
    private val conversationRepository: ConversationRepository,
    private val messageDataSource: MessageRepository,
    private val agentRepository: AgentRepository,
    private val attachmentRepository: AttachmentRepository,
    private val attachmentProgressRepository: AttachmentProgressRepository,
    private val agentJoinTimeRepository: AgentJoinTimeRepository,
    private val chooseNounRepository: ChooseNounRepository,
    private val nounRepository: NounRepository,
    private val deletionRepository: DeletionRepository,
    private val authenticatedFormsRepository: AuthenticatedFormsRepository,
    private val autoReplyDataSource: AutoReplyDataSource,
    ioScheduler: CoroutineContext,
    uiScheduler: CoroutineContext,
    logger: Logger,
    parentJob: Job
) : SingleUseCase<Unit, Boolean>(ioScheduler, uiScheduler, logger, parentJob) {

    override suspend fun run(params: Unit): Boolean {
        // await suspends until the Rx Single from the service emits; an error signalled by the
        // Single is not caught here, so it propagates out of run.
        val conversationsResult = conversationsService.getConversations().await()
        return when (conversationsResult) {
            is Either.Left -> {
                // Always false in this branch, and the error value itself is dropped, so callers
                // only learn that the fetch failed.
                conversationsResult.isRight()
            }
            is Either.Right -> {
                val conversationOverviews = conversationsResult.value
                // Archiving runs before any overview is merged, so its checks see the stored state
                // from before this sync.
                archiveConversationsNotInApiResponse(conversationOverviews)
                // Each overview is handled completely before the next one, and the conversation
                // row is saved last, after its element, agents and join times are stored.
                conversationOverviews.forEach { conversationOverview ->
                    val conversation = mergeOrCreateConversation(conversationOverview)
                    saveMostRecentElement(conversation)
                    saveAgents(conversationOverview)
                    saveAgentJoinTimes(conversation.conversationId, conversation.agentJoinTimes)
                    conversationRepository.saveConversation(conversation)
                }
                conversationsResult.isRight()
            }
        }
    }

    /**
     * Looks the conversation up by id synchronously; a conversation not yet stored is built from
     * the overview alone, with no draft or read marker, status Open and no pending read-marker
     * sync.
     */
    private fun mergeOrCreateConversation(conversationOverview: ConversationOverview): Conversation {
        // Draft, read marker and pending read-marker flag always stay as stored locally. Agents,
        // join times, unread count and startedBy always take the remote values.
        return when (val localConversation = conversationRepository.getConversationSync(conversationOverview.conversationId)) {
            is Some ->
                // Takes ownership of MostRecentElement if it is newer than what is stored locally
                with(localConversation.value) {
                    // A missing element counts as timestamp 0, so a remote element with any
                    // positive timestamp beats an empty local one. Example: local 1000 ms and
                    // remote 2000 ms give remoteHasNewerElement true; equal timestamps or a
                    // missing remote element keep the local element.
                    val localMostRecentElement = mostRecentElement.map { it.timestamp().time }.getOrElse { 0L }
                    val conversationOverviewMostRecentElement = conversationOverview.mostRecentElement.map { it.timestamp().time }.getOrElse { 0L }
                    // The same strict comparison decides the status: a newer remote element
                    // reopens the conversation as Open, otherwise the stored status, including
                    // Archived, is kept.
                    val remoteHasNewerElement: Boolean = conversationOverviewMostRecentElement > localMostRecentElement
                    copy(
                        mostRecentElement =
                        if (remoteHasNewerElement)
                            conversationOverview.mostRecentElement
                        else
                            mostRecentElement,
                        agents = conversationOverview.agents,
                        agentJoinTimes = conversationOverview.agentJoinTimes,
                        unreadCount = conversationOverview.unreadCount,
                        status =
                        if (remoteHasNewerElement)
                            ConversationStatus.Open
                        else
                            status,
                        startedBy = conversationOverview.startedBy.toOption()
                    )
                }
            is None ->
                Conversation(
                    conversationId = conversationOverview.conversationId,
                    draftMessage = none(),
                    mostRecentElement = conversationOverview.mostRecentElement,
                    agents = conversationOverview.agents,
                    agentJoinTimes = conversationOverview.agentJoinTimes,
                    unreadCount = conversationOverview.unreadCount,
                    status = ConversationStatus.Open,
                    readMarker = none(),
                    isPendingReadMarkerSync = false,
                    startedBy = conversationOverview.startedBy.toOption()
                )
        }
    }

    /**
     * Writes the merged conversation's element to the repository for its coproduct slot, and that
     * element may be the local one kept by the merge; the sixth and seventh slots both go to the
     * authenticated forms repository.
     */
    private suspend fun saveMostRecentElement(conversation: Conversation) {
        when (val mostRecentElement = conversation.mostRecentElement) {
            is None -> Unit
            is Some -> when (val element = mostRecentElement.value) {
                is First -> messageDataSource.saveMessage(element.a)
                is Second -> attachmentRepository.saveAttachment(element.b)
                is Third -> chooseNounRepository.save(element.c)
                is Fourth -> nounRepository.saveNoun(element.d)
                is Fifth -> saveDeletion(element.e)
                is Sixth -> authenticatedFormsRepository.save(element.f)
                is Seventh -> authenticatedFormsRepository.save(element.g)
                is Eighth -> autoReplyDataSource.save(element.h)
            }
        }
    }

    /**
     * The deletion record is stored first, and then the element it targets is removed, using
     * deletionId converted to that element's id type.
     */
    private suspend fun saveDeletion(deletion: Deletion) {
        deletionRepository.saveDeletion(deletion)

        when (deletion.elementType) {
            ElementType.Message -> messageDataSource.deleteMessage(deletion.deletionId.asMessageId())
            ElementType.Attachment -> attachmentRepository.deleteAttachment(deletion.deletionId.asAttachmentId())
            ElementType.Noun -> nounRepository.deleteNoun(deletion.deletionId.asNounId())
            ElementType.ChooseNoun -> chooseNounRepository.deleteChooseNoun(deletion.deletionId.asChooseNounId())
            ElementType.AuthenticatedForm -> authenticatedFormsRepository.deleteAuthenticatedForm(deletion.deletionId.asAuthenticatedFormId())
            // An element of an unknown type was never stored, so there is nothing to remove.
            ElementType.Unrecognized -> Unit
        }
    }

    /**
     * Stores every agent the overview lists; an empty list stores nothing.
     */
    private fun saveAgents(conversationOverview: ConversationOverview) {
        conversationOverview.agents.forEach { agent ->
            agentRepository.persistPopulatedAgent(agent)
        }
    }

    /**
     * Join times are epoch milliseconds turned into Dates, and each map entry becomes one
     * AgentJoined for this conversation; an empty map still calls save, with an empty list.
     */
    private suspend fun saveAgentJoinTimes(conversationId: ConversationId, apiAgentIdsToJoinTimes: Map<UserId, Long>) {
        val agentJoinedList: List<AgentJoined> =
            apiAgentIdsToJoinTimes
                .map { (agentId, joinTime) ->
                    AgentJoined(
                        conversationId = conversationId,
                        agent = Author(agentId),
                        joinDate = Date(joinTime)
                    )
                }
        agentJoinTimeRepository.save(agentJoinedList)
    }

    private suspend fun archiveConversationsNotInApiResponse(conversationOverviews: List<ConversationOverview>) {
        val localConversations = conversationRepository.getConversationsSync()

        // Keeps conversations that are still joined, drafts, or still sending messages or attachments
        val conversationsToArchive = localConversations.filter { localConversation ->
            val isJoined = conversationOverviews.any { it.conversationId == localConversation.conversationId }
            // The || chain short-circuits, so the pending-message and attachment lookups run only
            // for non-draft conversations absent from the response. A conversation is archived
            // only when all four checks are false. Membership is found by scanning the whole
            // response once per local conversation.
            !(isJoined || localConversation.isDraft() || localConversation.hasPendingMessages() || localConversation.hasPendingAttachments())
        }

        // Archiving rewrites only the status; every other field is saved unchanged.
        conversationsToArchive.forEach { conversationToArchive ->
            conversationRepository.saveConversation(
                conversationToArchive.copy(status = com.welnemex.conversations.conversation.model.ConversationStatus.Archived)
            )
        }
    }

    /**
     * Reads only the first emission of the message flow and counts any message in PENDING_SEND as
     * pending.
     */
    private suspend fun Conversation.hasPendingMessages(): Boolean =
        messageDataSource.getMessages(conversationId).first().any { it.status == MessageStatus.PENDING_SEND }

    /**
     * blockingFirst blocks the calling thread until each Rx stream emits. An attachment counts as
     * pending when the status map has any entry for its id, whatever the status value, and the
     * status map is read again on every call.
     */
    private fun Conversation.hasPendingAttachments(): Boolean {
        val attachmentStatuses = attachmentProgressRepository.getAttachmentStatuses().blockingFirst()
        val attachments = attachmentRepository.getAttachmentsForConversation(conversationId).blockingFirst()
        return attachments.any { attachmentStatuses.containsKey(it.attachmentId) }
    }
}
