/*
 * Immutable value for one chat message: ids, author, timestamp, direction, text, delivery status
 * and edited flag.
 */
package com.welnemex.conversations.message.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.util.Date

data class Message(
    val messageId: MessageId,
    val conversationId: ConversationId,
    val author: Author,
    val date: Date,
    val direction: Direction,
    val text: String,
    val status: MessageStatus,
    val edited: Boolean
)
