/*
 * Event payload for a user leaving a conversation, carrying the domain UserId rather than
 * NetworkUserId as the join event does.
 */
package com.welnemex.conversations.author.network

import com.welnemex.conversations.author.model.UserId

data class NetworkUserLeft(
    val conversationId: String,
    val userId: UserId,
    val timestamp: Long,
    val userDetails: NetworkUserDetails? = null
)
