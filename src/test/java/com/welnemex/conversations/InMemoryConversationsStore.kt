/*
 * Backs the conversation repositories with in-memory data sources, so tests can drive the real
 * repository code and then inspect what was written. Conversations live in an Rx BehaviorProcessor
 * and messages in a coroutine MutableStateFlow; each write builds a new immutable map and
 * publishes it, so observers get a whole snapshot per change. Most repositories are created once
 * with the store and all share one agent source, while the choose-noun and conversation
 * repositories are built on request: the first needs an agent repository from the caller and the
 * second needs the first. Tests read results back through storedMessages, messagesOf and stored.
 */
package com.welnemex.conversations

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.persistence.AttachmentLocalDataSource
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsDataSource
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.author.persistence.ConversationAgentJoinTimeDataSource
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.choosenoun.persistence.ChooseNounDataSource
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.persistence.ConversationDataSource
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.deletion.persistence.DeletionDataSource
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.message.persistence.ConversationMessagesDataSource
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.persistence.NounDataSource
import com.welnemex.conversations.noun.persistence.NounRepository
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * In-memory stand-ins for the conversation data sources the app keeps in SQLite, holding
 * conversations and messages; every other element kind is always empty. The repositories built on
 * them are the real ones.
 */
class InMemoryConversationsStore(private val currentUserId: UserId) {

    /**
     * Created with an empty map, so its value is never null; the !! reads below rely on that.
     * Unlike a StateFlow it re-emits on every onNext, even when the content is unchanged.
     */
    private val conversations = BehaviorProcessor.createDefault(mapOf<ConversationId, DehydratedConversation>())
    /**
     * As a StateFlow it drops a new value equal to the current one, so saving a message identical
     * to the stored one does not notify collectors.
     */
    private val messages = MutableStateFlow(mapOf<MessageId, Message>())

    /**
     * A view of the snapshot at the moment of reading; later saves publish a new map, so a
     * collection taken earlier does not change.
     */
    val storedMessages: Collection<Message> get() = messages.value.values

    val conversationDataSource = object : ConversationDataSource {
        private val current get() = conversations.value!!
        override fun save(conversation: DehydratedConversation) {
            // Keyed by conversationId, so saving the same id again replaces the record. A replaced
            // key keeps its first position: saving A, B, then A again lists A before B.
            conversations.onNext(current + (conversation.conversationId to conversation))
        }
        // Removing an unknown id still publishes, so observers get another emission with the same
        // content.
        override fun deleteConversation(conversationId: ConversationId) {
            conversations.onNext(current - conversationId)
        }
        override fun getConversations(): Flowable<List<DehydratedConversation>> = conversations.map { it.values.toList() }
        override fun getConversationsSync(): List<DehydratedConversation> = current.values.toList()
        override fun getConversationsPendingReadMarkerSync(): Flowable<List<DehydratedConversation>> =
            conversations.map { all -> all.values.filter { it.isPendingReadMarkSync } }
        // Always an empty list, emitted again on every conversation change.
        override fun getConversationsPendingArchiving(): Flowable<List<DehydratedConversation>> =
            conversations.map { emptyList() }
        // Looks up the record when called, not on subscription, so a later save does not reach a
        // Maybe already returned.
        override fun getConversation(conversationId: ConversationId): Maybe<DehydratedConversation> =
            current[conversationId]?.let { Maybe.just(it) } ?: Maybe.empty()
        override fun getConversationSync(conversationId: ConversationId): Option<DehydratedConversation> =
            current[conversationId].toOption()
        // Emits on every change to any conversation, with None while this id is absent.
        override fun observeConversation(conversationId: ConversationId): Flowable<Option<DehydratedConversation>> =
            conversations.map { it[conversationId].toOption() }
    }

    val messagesDataSource = object : ConversationMessagesDataSource {
        override suspend fun getMessage(messageId: MessageId): Message? = messages.value[messageId]
        // Returns null when the conversation has no messages; on equal dates the first one in map
        // order wins.
        override suspend fun getNewestMessageForConversation(conversationId: ConversationId): Message? =
            messages.value.values.filter { it.conversationId == conversationId }.maxByOrNull { it.date }
        // A single save takes the list path, so both overloads follow the same replace-by-id rule.
        override suspend fun save(message: Message) = save(listOf(message))
        override suspend fun save(messages: List<Message>) {
            // The parameter shadows the field, hence the qualified reference. associateBy keeps
            // the last message for each id, so saving two messages with one id in a single list
            // stores only the second, and a stored message with that id is replaced.
            this@InMemoryConversationsStore.messages.value =
                this@InMemoryConversationsStore.messages.value + messages.associateBy { it.messageId }
        }
        override suspend fun delete(messageId: MessageId) {
            // No shadowing here, so the plain name is the field; deleting an absent id leaves an
            // equal map, which the StateFlow does not re-emit.
            messages.value = messages.value - messageId
        }
        // Listed in map order, not by date, and recomputed on every message change, including
        // changes to other conversations.
        override fun getMessages(conversationId: ConversationId): Flow<List<Message>> =
            messages.map { all -> all.values.filter { it.conversationId == conversationId } }
        override fun getMessages(status: MessageStatus): Flow<List<Message>> =
            messages.map { all -> all.values.filter { it.status == status } }
        // The sort is stable, so messages with the same date keep their insertion order.
        override fun getMessagesOrderedByTimestamp(): Flow<List<Message>> =
            messages.map { all -> all.values.sortedBy { it.date } }
    }

    /**
     * A plain map, not observable; the saved updatedAt is discarded and no agent is ever reported
     * as needing hydration.
     */
    private val agents = mutableMapOf<UserId, Author>()

    val agentDataSource = object : AgentLocalDataSource {
        override suspend fun getAgent(userId: UserId): Option<Author> = agents[userId].toOption()
        override fun getAgentsRequiringHydration(maxUpdatedAt: Date): Flow<List<Author>> = flowOf(emptyList())
        override suspend fun save(agent: Author, updatedAt: Date) {
            agents[agent.userId] = agent
        }
    }

    val userDataSource = object : UserDataSource {
        // Always the id given to the constructor.
        override fun getCurrentUserIdSync(): UserId = currentUserId
    }

    val joinTimeDataSource = object : ConversationAgentJoinTimeDataSource {
        override fun getJoinTimes(): Flow<List<AgentJoined>> = flowOf(emptyList())
        override fun getJoinTimes(conversationId: ConversationId): Flow<List<AgentJoined>> = flowOf(emptyList())
        override suspend fun save(agentJoined: List<AgentJoined>) = Unit
        override suspend fun save(agentJoined: AgentJoined) = Unit
    }

    val attachmentDataSource = object : AttachmentLocalDataSource {
        override suspend fun save(attachment: Attachment) = Unit
        override suspend fun delete(attachmentId: AttachmentId) = Unit
        override suspend fun save(attachments: List<Attachment>) = Unit
        override suspend fun getAttachment(id: AttachmentId): Option<Attachment> = None
        override fun getAttachments(): Flow<List<Attachment>> = flowOf(emptyList())
        override fun getAttachmentsOrderedByTimestamp(): Flow<List<Attachment>> = flowOf(emptyList())
        override fun getAttachmentsByStatus(status: AttachmentStatus): Flow<List<Attachment>> = flowOf(emptyList())
        override fun getAttachmentsForConversation(conversationId: ConversationId): Flow<List<Attachment>> = flowOf(emptyList())
    }

    val nounDataSource = object : NounDataSource {
        override fun getNounSync(nounId: NounId): Option<Noun> = None
        override fun getNouns(): Flowable<List<Noun>> = Flowable.just(emptyList())
        override fun getNounsOrderedByTimestamp(): Flowable<List<Noun>> = Flowable.just(emptyList())
        override fun getNounsForConversation(conversationId: ConversationId): Flowable<List<Noun>> = Flowable.just(emptyList())
        override fun save(noun: Noun) = Unit
        override fun save(nouns: List<Noun>) = Unit
        override fun delete(nounId: NounId) = Unit
    }

    val chooseNounDataSource = object : ChooseNounDataSource {
        override fun getAllForConversation(conversationId: ConversationId): Flow<List<ChooseNoun>> = flowOf(emptyList())
        override suspend fun getChooseNoun(chooseNounId: ChooseNounId): ChooseNoun? = null
        override fun getChooseNounsOrderedByTimestamp(): Flow<List<ChooseNoun>> = flowOf(emptyList())
        override suspend fun save(chooseNouns: List<ChooseNoun>) = Unit
        override suspend fun save(chooseNoun: ChooseNoun) = Unit
        override suspend fun delete(chooseNounId: ChooseNounId) = Unit
    }

    val deletionDataSource = object : DeletionDataSource {
        override fun getDeletions(conversationId: ConversationId): Flowable<List<Deletion>> = Flowable.just(emptyList())
        override fun getDeletionsOrderedByTimestamp(): Flowable<List<Deletion>> = Flowable.just(emptyList())
        override fun getDeletionSync(deletionId: DeletionId): Option<Deletion> = None
        override fun save(deletions: List<Deletion>) = Unit
    }

    val formsDataSource = object : AuthenticatedFormsDataSource {
        override fun getAuthenticatedFormSubmissions(conversationId: ConversationId): Flow<List<AuthenticatedFormSubmission>> = flowOf(emptyList())
        override fun getAuthenticatedFormSubmissionsOrderedByTimestamp(): Flow<List<AuthenticatedFormSubmission>> = flowOf(emptyList())
        override suspend fun save(authenticatedFormSubmission: AuthenticatedFormSubmission) = Unit
        override suspend fun getAuthenticatedFormSubmissionSync(elementId: AuthenticatedFormElementId): AuthenticatedFormSubmission? = null
        override fun getAuthenticatedForms(conversationId: ConversationId): Flow<List<AuthenticatedForm>> = flowOf(emptyList())
        override fun getAuthenticatedFormsOrderedByTimestamp(): Flow<List<AuthenticatedForm>> = flowOf(emptyList())
        override suspend fun save(authenticatedForm: AuthenticatedForm) = Unit
        override suspend fun deleteAuthenticatedForm(id: AuthenticatedFormElementId) = Unit
        override suspend fun getAuthenticatedFormSync(elementId: AuthenticatedFormElementId): AuthenticatedForm? = null
    }

    val autoReplyDataSource = object : AutoReplyDataSource {
        override fun getAllForConversation(conversationId: ConversationId): Flow<List<AutoReply>> = flowOf(emptyList())
        override fun getAll(): Flow<List<AutoReply>> = flowOf(emptyList())
        override suspend fun getNewest(conversationId: ConversationId): AutoReply? = null
        override suspend fun getAutoReply(id: AutoReplyId): Option<AutoReply> = None
        // Reports true even though nothing is kept, so callers that check the result take their
        // success path.
        override suspend fun save(autoReply: AutoReply): Boolean = true
        override suspend fun save(autoReplies: List<AutoReply>) = Unit
        override suspend fun delete(id: AutoReplyId) = Unit
    }

    /**
     * Property initializers run in declaration order, so these must stay below the data sources
     * they use; moved above them, those sources would still be null here. All of them share the
     * single agentDataSource instance.
     */
    val messageRepository = MessageRepository(messagesDataSource, agentDataSource)
    val attachmentRepository = AttachmentRepository(attachmentDataSource, agentDataSource)
    val nounRepository = NounRepository(nounDataSource, agentDataSource)
    val deletionRepository = DeletionRepository(deletionDataSource, agentDataSource)
    val authenticatedFormsRepository = AuthenticatedFormsRepository(formsDataSource, agentDataSource)
    val agentJoinTimeRepository = AgentJoinTimeRepository(agentDataSource, joinTimeDataSource)

    /**
     * Builds a new repository on each call; the caller provides the agent repository, which the
     * store does not create itself.
     */
    fun chooseNounRepository(agentRepository: com.welnemex.conversations.author.persistence.AgentRepository) =
        ChooseNounRepository(agentRepository, chooseNounDataSource)

    /**
     * Each call builds a new ConversationRepository, but all of them share this store's data
     * sources and repositories, so writes through one are visible through another. The choose-noun
     * repository has to be created first and passed in.
     */
    fun conversationRepository(chooseNounRepository: ChooseNounRepository) = ConversationRepository(
        conversationDataSource,
        agentJoinTimeRepository,
        agentDataSource,
        messageRepository,
        attachmentRepository,
        nounRepository,
        chooseNounRepository,
        deletionRepository,
        authenticatedFormsRepository,
        autoReplyDataSource
    )

    /** Messages currently stored for the conversation. */
    fun messagesOf(conversationId: ConversationId): List<Message> =
        messages.value.values.filter { it.conversationId == conversationId }

    /** The stored conversation record, if any. */
    fun stored(conversationId: ConversationId): DehydratedConversation? = conversations.value!![conversationId]
}
