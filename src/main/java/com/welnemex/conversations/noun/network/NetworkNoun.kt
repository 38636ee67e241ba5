/*
 * Wire form of one noun element in a conversation. It is filled by NounDeserializer and converted
 * to and from the domain Noun by NounMapper.
 */
package com.welnemex.conversations.noun.network

import arrow.generic.coproduct3.Coproduct3
import com.welnemex.conversations.author.network.NetworkUserDetails
import com.welnemex.conversations.author.network.NetworkUserId

/**
 * amount holds exactly one of three cases: no amount, a plain string, or a structured transaction
 * amount.
 */
data class NetworkNoun(
    val conversationId: String,
    val elementId: String,
    val userId: NetworkUserId,
    val userDetails: NetworkUserDetails? = null,
    val timestamp: Long,
    val source: String,
    val type: String,
    val referenceId: String,
    val title: String,
    val details: String? = null,
    val amount: Coproduct3<Unit, String, NetworkTransactionAmount>,
    val description: String? = null
)
