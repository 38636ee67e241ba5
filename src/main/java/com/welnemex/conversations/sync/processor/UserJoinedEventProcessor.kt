/*
 * Handles socket events for users other than the current one joining a conversation. fetchItems
 * drops events whose userId matches the current user. processItem reopens the conversation if it
 * is stored locally, stores the joining agent and records the join time. These three writes run in
 * order inside one coroutine exposed as a Completable.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.common.persistence.UserDataSource
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.model.UserJoined
import com.welnemex.conversations.sync.network.ConversationService

import io.reactivex.Completable
import io.reactivex.Flowable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class UserJoinedEventProcessor(
  private val conversationRepository: ConversationRepository,
  private val agentJoinTimeRepository: AgentJoinTimeRepository,
  private val agentRepository: AgentRepository,
  private val userDataSource: UserDataSource,
  private val conversationService: ConversationService
) : WebSocketItemProcessor<UserJoined>, OptionSideEffects {
  override fun processItem(item: UserJoined): Completable {
    // Dispatchers.Unconfined starts the block on the subscribing thread, which runs the writes
    // until the first suspension.
    return rxCompletable(Dispatchers.Unconfined) {
      // If the conversation is not stored locally, it is skipped, but the agent and the join time
      // are still saved.
      conversationRepository.getConversationSync(item.conversationId)
        .runIfSome { conversation ->
          conversationRepository.saveConversation(conversation.copy(status = ConversationStatus.Open))
        }
      agentRepository.persistPopulatedAgent(item.agent)
      agentJoinTimeRepository.save(
        AgentJoined(
          item.conversationId,
          Author(item.userId),
          item.joinDate
        )
      )
    }
  }

  override fun fetchItems(): Flowable<UserJoined> {
    // The current user id is read again for each event, so a change of user applies to later
    // events.
    return conversationService.onUserJoinedEvent()
      .filter { it.userId != userDataSource.getCurrentUserIdSync() }
  }

}
