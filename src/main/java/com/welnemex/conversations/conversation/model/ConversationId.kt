package com.welnemex.conversations.conversation.model

/**
 * Server id of a conversation; equal when the id strings match.
 */
data class ConversationId(val id: String)
