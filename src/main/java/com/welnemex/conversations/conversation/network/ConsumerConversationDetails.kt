/*
 * Holds the parsed details of one conversation, with history entries left untyped and an optional
 * read marker.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.conversation.model.ReadMarker

data class ConsumerConversationDetails(
    val conversationId: String,
    val startedBy: NetworkUserId,
    val history: List<Any?>,
    val readMarker: ReadMarker?
)
