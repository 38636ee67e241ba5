package com.welnemex.conversations.deletion.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.edit.network.NetworkChangeLog

/**
 * Network representation of a deleted conversation element.
 */
data class NetworkDeletedElement(
    val conversationId: String,
    val elementId: String,
    val userId: NetworkUserId,
    val timestamp: Long,
    val deletion: NetworkChangeLog,
    val userDetails: NetworkUserDetails? = null,
    val elementType: String
)
