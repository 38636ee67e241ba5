package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

fun List<AutoReply>.toViewState(): List<ConversationDetailsItemViewState.AutoReplyViewState> = map { it.toViewState() }

/**
 * The reply text maps to text. This mapper always leaves both group flags false.
 */
fun AutoReply.toViewState() =
    ConversationDetailsItemViewState.AutoReplyViewState(
        elementId = elementId,
        date = timestamp,
        text = text,
        firstInGroup = false,
        lastInGroup = false,
    )
