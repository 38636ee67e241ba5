/*
 * Network read marker linking a user and a conversation to a Long timestamp.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkReadMarker(
    val conversationId: String,
    val userId: NetworkUserId,
    val timestamp: Long
)
