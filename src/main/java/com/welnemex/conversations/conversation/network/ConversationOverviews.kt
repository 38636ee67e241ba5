/*
 * Wraps a list of conversation overviews as one value.
 */
package com.welnemex.conversations.conversation.network

data class ConversationOverviews(
    val conversationOverviews: List<ConversationOverview>
)
