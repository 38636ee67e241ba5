package com.welnemex.conversations.conversation.model

/**
 * Id of one element of a conversation (message, attachment, noun, ...); equal when the id strings match.
 */
data class ElementId(val id: String)
