/*
 * RxJava use case: buildObservable returns the repository's getConversations Flowable as it is.
 * The schedulers and logger passed in go to FlowableUseCase.
 */
package com.welnemex.conversations.conversation.usecase

import com.welnemex.conversations.common.usecase.FlowableUseCase
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import io.reactivex.Flowable
import io.reactivex.Scheduler

/**
 * Emits the open conversations, newest first, each time any of them changes.
 */
class GetConversationsUseCase(
    private val conversationRepository: ConversationRepository,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    logger: Logger
) : FlowableUseCase<List<Conversation>, Unit>(ioScheduler, uiScheduler, logger) {

    /**
     * The Unit parameter is ignored; every call returns the repository's Flowable.
     */
    override fun buildObservable(params: Unit): Flowable<List<Conversation>> =
        conversationRepository.getConversations()
}
