package com.welnemex.conversations.author.model

/**
 * Id of a conversation participant (client or agent); equal when the id strings match.
 */
data class UserId(val id: String)
