package com.welnemex.conversations.message.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.edit.network.NetworkChangeLog

/**
 * A null changeLog and an empty one both map to false.
 */
data class NetworkMessage(
    val conversationId: String,
    val messageId: String,
    val userId: NetworkUserId,
    val timestamp: Long,
    val text: String,
    val userDetails: NetworkUserDetails? = null,
    val changeLog: List<NetworkChangeLog>? = emptyList()
)
