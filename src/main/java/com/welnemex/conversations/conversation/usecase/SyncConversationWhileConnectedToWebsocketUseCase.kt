/*
 * Re-syncs one conversation whenever the server connection becomes connected. The status stream is
 * seeded with the current status, so subscribing while already connected triggers a sync at once.
 * The conversation is then loaded, and nothing is synced if it is absent or a draft. Each
 * surviving event runs the sync and is mapped to Unit.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.isDraft
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.network.ConversationService

import io.reactivex.Flowable
import io.reactivex.Scheduler

import kotlinx.coroutines.runBlocking

class SyncConversationWhileConnectedToWebsocketUseCase(
  private val conversationService: ConversationService,
  private val conversationsRepository: ConversationRepository,
  private val syncConversationUseCase: SyncConversationUseCase,
  ioScheduler: Scheduler,
  uiScheduler: Scheduler,
  logger: Logger,
) : FlowableUseCase<Unit, ConversationId>(ioScheduler, uiScheduler, logger), OptionSideEffects {

  /**
   * Equal consecutive statuses are dropped before filtering, so only a transition into Connected
   * starts a sync, not repeated Connected reports.
   */
  override fun buildObservable(params: ConversationId): Flowable<Unit> =
    conversationService.onConnectionStatusChange()
      .startWith(conversationService.currentConnectionStatus())
      .distinctUntilChanged()
      .ofType(ServerConnectionStatus.Connected::class.java)
      .flatMapMaybe { conversationsRepository.getConversation(params) }
      .filter { conversation -> !conversation.isDraft() }
      .doOnNext {
        // Blocks the emitting thread until the suspend sync returns, so later events wait for it.
        runBlocking {
          syncConversationUseCase.run(params)
        }
      }
      .map {}
}
