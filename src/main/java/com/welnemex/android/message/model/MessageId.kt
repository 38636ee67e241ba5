package com.welnemex.android.message.model

/**
 * Server id of a secure message; equal when the id strings match.
 */
data class MessageId(val id: String)
