package com.welnemex.android.conversations.noun

import arrow.core.some
import com.welnemex.conversations.conversation.model.Conversation

/**
 * When new conversations have been collected, update the view state with the new list of
 * conversations.
 */
internal class ConversationsUpdate(private val conversations: List<Conversation>) :
    (AskUsAboutThisNounViewState) -> AskUsAboutThisNounViewState {
    /**
     * Replaces any earlier list outright. Wrapping in some marks conversations as present even
     * when the list is empty.
     */
    override fun invoke(oldState: AskUsAboutThisNounViewState): AskUsAboutThisNounViewState {
        return oldState.copy(conversations = conversations.some())
    }
}
