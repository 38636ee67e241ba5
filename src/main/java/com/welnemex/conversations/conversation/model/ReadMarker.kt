/*
 * Pairs a conversation id and a user id with a Long timestamp.
 */
package com.welnemex.conversations.conversation.model

import com.welnemex.conversations.author.model.UserId

data class ReadMarker(val conversationId: ConversationId, val userId: UserId, val timestamp: Long)
