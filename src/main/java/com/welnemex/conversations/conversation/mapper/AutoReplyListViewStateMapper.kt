package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

fun List<AutoReply>.toViewState(): List<ConversationDetailsItemViewState.AutoReplyViewState> = map { it.toViewState() }

/**
 * The reply text maps to messages. This mapper always leaves attachment null and both group flags
 * false.
 */
fun AutoReply.toViewState() =
    ConversationDetailsItemViewState.AutoReplyViewState(
        elementId = elementId,
        timestamp = timestamp,
        messages = text,
        isFirstInGroup = false,
        isLastInGroup = false,
        attachment = null,
    )
