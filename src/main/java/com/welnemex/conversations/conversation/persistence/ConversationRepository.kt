/*
 * ConversationRepository assembles full Conversation objects from stored DehydratedConversation
 * records plus the newest related items (agent join times, messages, attachments, nouns,
 * choose-nouns, deletions, authenticated forms and submissions, auto-replies) kept by separate
 * repositories. Live lists come from getConversations, which combines one deduplicated stream per
 * source and rebuilds the whole list through buildHydratedConversations on each change. Single or
 * one-off reads go through hydrateConversation, which queries each source for one conversation and
 * blocks until the answers arrive. Writes strip a conversation back to its dehydrated form before
 * saving.
 */
package com.welnemex.conversations.conversation.persistence

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.utils.combineLatestFlowables
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.persistence.AttachmentRepository
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.persistence.AutoReplyDataSource
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.model.orderingDate
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.persistence.DeletionRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.persistence.MessageRepository
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.persistence.NounRepository
import io.reactivex.Flowable
import io.reactivex.Maybe
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlowable
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own, so every result is rebuilt from the injected sources on each
 * call or emission.
 */
class ConversationRepository(
  private val conversationDataSource: ConversationDataSource,
  private val agentJoinTimeRepository: AgentJoinTimeRepository,
  private val agentDataSource: AgentLocalDataSource,
  private val messageRepository: MessageRepository,
  private val attachmentRepository: AttachmentRepository,
  private val nounRepository: NounRepository,
  private val chooseNounRepository: ChooseNounRepository,
  private val deletionRepository: DeletionRepository,
  private val authenticatedFormsRepository: AuthenticatedFormsRepository,
  private val autoReplyDataSource: AutoReplyDataSource
) {
  /**
   * Emits an empty Option both when the conversation is absent and when it exists but has no
   * startedBy value.
   */
  fun observeStartedBy(conversationId: ConversationId): Flowable<Option<UserId>> {
    return conversationDataSource.observeConversation(conversationId)
      .map { maybeConversation ->
        maybeConversation.flatMap { conversation -> conversation.startedBy.toOption() }
      }
  }

  /**
   * Blocks the caller for every conversation, running the per-conversation lookups in
   * hydrateConversation one after another.
   */
  fun getConversationsSync(): List<Conversation> =
    conversationDataSource.getConversationsSync().map { hydrateConversation(it) }

  /**
   * Emits only conversations whose status equals status, newest orderingDate first; sorting
   * happens before filtering, so the relative order is kept.
   */
  fun getConversations(
    status: ConversationStatus = ConversationStatus.Open
  ): Flowable<List<Conversation>> {
    // Reduces auto-replies to one per conversation: the first element of each groupBy group, in
    // the order getAll lists them; for example replies [A(c1), B(c1), C(c2)] become {c1: A, c2:
    // C}.
    val autoReplies  =
      autoReplyDataSource
        .getAll()
        .asFlowable()
        .map { it.groupBy { it.conversationId }.mapValues { (_, value) -> value.first() } }
        .distinctUntilChanged()
    // distinctUntilChanged on each source drops repeated equal values, so a source that re-emits
    // unchanged data does not trigger a rebuild of the whole list.
    val conversations = conversationDataSource
      .getConversations()
      .distinctUntilChanged()
    // These sources are coroutine flows, converted to Flowable so they can be combined with the Rx
    // sources; nouns and deletions are used as returned, without conversion.
    val agents = agentJoinTimeRepository.getJoinTimes().distinctUntilChanged().asFlowable()
    val messages = messageRepository.getNewestMessages().distinctUntilChanged().asFlowable()
    val attachments = attachmentRepository.getNewestAttachments().distinctUntilChanged().asFlowable()
    val nouns = nounRepository.getNewestNouns().distinctUntilChanged()
    val chooseNouns = chooseNounRepository.getNewestChooseNouns().distinctUntilChanged().asFlowable()
    val deletions = deletionRepository.getNewestDeletions().distinctUntilChanged()
    val authenticatedForms = authenticatedFormsRepository.getNewestAuthenticatedForms().distinctUntilChanged().asFlowable()
    val authenticatedFormSubmissions = authenticatedFormsRepository.getNewestAuthenticatedFormSubmissions().distinctUntilChanged().asFlowable()
    // The sources are passed in the same order as the parameters of buildHydratedConversations,
    // which receives the latest value of each.
    return combineLatestFlowables(
      conversations,
      agents,
      messages,
      attachments,
      nouns,
      chooseNouns,
      deletions,
      authenticatedForms,
      authenticatedFormSubmissions,
      autoReplies,
      ::buildHydratedConversations
    )
      .map { it ->
        it.sortedByDescending { conversation -> conversation.orderingDate }.filter { it.status == status }
      }.let { combinedFlowable ->
        // keep the first value pushed to this operator, and then throttle the rest
        Flowable.merge(
          combinedFlowable.limit(1),
          combinedFlowable.throttleLast(500, TimeUnit.MILLISECONDS)
        )
      }
  }

  /**
   * Maybe.fromCallable defers hydration until a stored conversation is emitted, so the blocking
   * lookups run on whatever thread that emission arrives on.
   */
  fun getConversation(conversationId: ConversationId): Maybe<Conversation> =
    conversationDataSource.getConversation(conversationId).flatMap {
      Maybe.fromCallable { hydrateConversation(it) }
    }

  /**
   * Returns an empty Option without any lookups when the conversation is not stored.
   */
  fun getConversationSync(conversationId: ConversationId): Option<Conversation> =
    conversationDataSource.getConversationSync(conversationId).map { hydrateConversation(conversation = it) }

  /**
   * Every emission rehydrates every listed conversation, costing one round of blocking source
   * lookups per conversation.
   */
  fun getConversationsPendingArchiving(): Flowable<List<Conversation>> =
    conversationDataSource.getConversationsPendingArchiving().map { dehydratedConversations ->
      dehydratedConversations.map { hydrateConversation(it) }
    }

  /**
   * Hydrates in the same way as getConversationsPendingArchiving, per emission and per
   * conversation.
   */
  fun getConversationsPendingReadMarkerSync(): Flowable<List<Conversation>> =
    conversationDataSource.getConversationsPendingReadMarkerSync().map { dehydratedConversations ->
      dehydratedConversations.map { hydrateConversation(it) }
    }

  /**
   * Only the dehydrated part is saved; hydrated data such as agents and the most recent items is
   * rebuilt from the other repositories on the next read.
   */
  fun saveConversation(conversation: Conversation) {
    conversationDataSource.save(conversation.dehydrate())
  }

  fun deleteConversation(conversationId: ConversationId) {
    conversationDataSource.deleteConversation(conversationId)
  }

  /**
   * Join times are keyed by the raw id string, while the other maps are keyed by ConversationId; a
   * conversation with no entry gets an empty agent list, an empty join-time map and empty Options.
   */
  private fun buildHydratedConversations(
    conversations: List<DehydratedConversation>,
    agentJoinTimes: Map<String, List<AgentJoined>>,
    newestMessages: Map<ConversationId, Message>,
    newestAttachments: Map<ConversationId, Attachment>,
    newestNouns: Map<ConversationId, Noun>,
    newestChooseNouns: Map<ConversationId, ChooseNoun>,
    newestDeletions: Map<ConversationId, Deletion>,
    newestAuthenticatedForms: Map<ConversationId, AuthenticatedForm>,
    newestAuthenticatedFormSubmissions: Map<ConversationId, AuthenticatedFormSubmission>,
    newestAutoReplies: Map<ConversationId, AutoReply>
  ): List<Conversation> =
    runBlocking {
      // Agents are built from the distinct user ids in join-time order; associate keeps the last
      // join date for a repeated user, so joins (u1, 100), (u2, 200), (u1, 300) give {u1: 300, u2:
      // 200} and agents [u1, u2]. An agent that getAgent cannot find is dropped, while its join
      // time stays in agentIdsToJoinTimes.
      conversations.map { dehydratedConversation ->
        dehydratedConversation.hydrate(
          agents = agentJoinTimes[dehydratedConversation.conversationId.id]
            ?.filter { it.conversationId == dehydratedConversation.conversationId }
            ?.associate { it.agent.userId to it.joinDate.time } ?.keys?.toList()?.mapNotNull { userId ->
            agentDataSource.getAgent(userId).orNull()
          } ?: emptyList(),
          agentIdsToJoinTimes = agentJoinTimes[dehydratedConversation.conversationId.id]
            ?.filter { it.conversationId == dehydratedConversation.conversationId }
            ?.associate { it.agent.userId to it.joinDate.time } ?: emptyMap(),
          mostRecentMessage = newestMessages[dehydratedConversation.conversationId].toOption(),
          mostRecentAttachment = newestAttachments[dehydratedConversation.conversationId].toOption(),
          mostRecentNoun = newestNouns[dehydratedConversation.conversationId].toOption(),
          mostRecentChooseNoun = newestChooseNouns[dehydratedConversation.conversationId].toOption(),
          mostRecentDeletion = newestDeletions[dehydratedConversation.conversationId].toOption(),
          mostRecentAuthenticatedForm = newestAuthenticatedForms[dehydratedConversation.conversationId].toOption(),
          mostRecentAuthenticatedFormSubmission = newestAuthenticatedFormSubmissions[dehydratedConversation.conversationId].toOption(),
          mostRecentAutoReply = newestAutoReplies[dehydratedConversation.conversationId].toOption(),
        )
      }
    }

  /**
   * Each source is awaited one after another on the calling thread; join times use only the first
   * value of their flow, so later join events are not seen by this snapshot. Nouns and deletions
   * are passed as their repositories return them.
   */
  private fun hydrateConversation(
    conversation: DehydratedConversation
  ): Conversation = hydrateConversation(
      conversation,
      runBlocking { agentJoinTimeRepository.getJoinTimes(conversation.conversationId).first() },
      runBlocking { messageRepository.getNewestMessageForConversation(conversation.conversationId) }.toOption(),
      runBlocking { attachmentRepository.getNewestAttachmentsForConversation(conversation.conversationId) }.toOption(),
      nounRepository.getNewestNounsForConversation(conversation.conversationId),
      runBlocking { chooseNounRepository.getNewestChooseNounsForConversation(conversation.conversationId) }.toOption(),
      deletionRepository.getNewestDeletionsForConversation(conversation.conversationId),
      runBlocking { authenticatedFormsRepository.getNewestAuthenticatedForms(conversation.conversationId) }.toOption(),
      runBlocking { authenticatedFormsRepository.getNewestAuthenticatedFormSubmissions(conversation.conversationId) }.toOption(),
      runBlocking { autoReplyDataSource.getNewest(conversation.conversationId) }.toOption(),
    )

  /**
   * Shares the agent-building rule of buildHydratedConversations but takes a plain list, filtered
   * again to the conversation's own id.
   */
  private fun hydrateConversation(
    dehydratedConversation: DehydratedConversation,
    agentJoinTimes: List<AgentJoined>,
    mostRecentMessage: Option<Message>,
    mostRecentAttachment: Option<Attachment>,
    mostRecentNoun: Option<Noun>,
    mostRecentChooseNoun: Option<ChooseNoun>,
    mostRecentDeletion: Option<Deletion>,
    mostRecentAuthenticatedForm: Option<AuthenticatedForm>,
    mostRecentAuthenticatedFormSubmission: Option<AuthenticatedFormSubmission>,
    mostRecentAutoReply: Option<AutoReply>
  ): Conversation =
    runBlocking {
        // Runs inside runBlocking so the agent lookups can be made from this non-suspending
        // method, blocking the thread until every agent has been fetched.
        dehydratedConversation.hydrate(
          agents = agentJoinTimes
            .filter { joined -> joined.conversationId == dehydratedConversation.conversationId }
            .associate { joined -> joined.agent.userId to joined.joinDate.time }
            .keys
            .toList()
            .mapNotNull { userId -> agentDataSource.getAgent(userId).orNull() },
          agentIdsToJoinTimes = agentJoinTimes
            .filter { it.conversationId == dehydratedConversation.conversationId }
            .associate { it.agent.userId to it.joinDate.time },
          mostRecentMessage = mostRecentMessage,
          mostRecentAttachment = mostRecentAttachment,
          mostRecentNoun = mostRecentNoun,
          mostRecentChooseNoun = mostRecentChooseNoun,
          mostRecentDeletion = mostRecentDeletion,
          mostRecentAuthenticatedForm = mostRecentAuthenticatedForm,
          mostRecentAuthenticatedFormSubmission = mostRecentAuthenticatedFormSubmission,
          mostRecentAutoReply = mostRecentAutoReply
        )
    }
}
