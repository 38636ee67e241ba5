/*
 * Event payload for a user joining a conversation at a timestamp, with optional details.
 */
package com.welnemex.conversations.author.network

data class NetworkUserJoined(
    val conversationId: String,
    val userId: NetworkUserId,
    val timestamp: Long,
    val userDetails: NetworkUserDetails? = null
)
