/*
 * Bundles a conversation id, a network user id and a timestamp, with user details that stay null
 * unless supplied.
 */
package com.welnemex.conversations.sync.model

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class NetworkKeysTyped(
    val conversationId: String,
    val userId: NetworkUserId,
    val timestamp: Long,
    val userDetails: NetworkUserDetails? = null
)
