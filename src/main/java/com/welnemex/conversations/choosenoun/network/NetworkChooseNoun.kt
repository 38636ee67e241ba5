package com.welnemex.conversations.choosenoun.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserDetails

/**
 * POJO for Choose Noun Network events
 */
data class NetworkChooseNoun (
        val elementId : String,
        val conversationId : String,
        val timestamp : Long,
        val userId : UserId,
        val userDetails: NetworkUserDetails?,
        val source : String,
        val entityType: String
)
