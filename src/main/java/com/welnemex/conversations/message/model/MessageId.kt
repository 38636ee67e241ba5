package com.welnemex.conversations.message.model

/**
 * Element id of a conversation message; equal when the id strings match.
 */
data class MessageId(val id: String)
