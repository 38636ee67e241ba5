/*
 * Network participant with a join timestamp, whose user details are optional and default to null.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

data class Participant(
    val userId: NetworkUserId,
    val conversationJoinTimestamp: Long,
    val userDetails: NetworkUserDetails? = null
)
