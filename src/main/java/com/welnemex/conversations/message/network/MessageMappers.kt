/*
 * Converts a network message into a domain Message, choosing its direction by comparing the sender
 * with the current user.
 */
package com.welnemex.conversations.message.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import java.util.Date

fun NetworkMessage.toDomain(currentUserId: UserId): Message {
    // Only a sender id equal to the current user's id counts as OUTGOING.
    val direction = if (currentUserId.id == userId.id) {
        Direction.OUTGOING
    } else {
        Direction.INCOMING
    }
    // Status is always CONFIRMED here, and the final flag is true only for a non-null, non-empty
    // change log.
    return Message(
        MessageId(messageId),
        ConversationId(conversationId),
        userDetails.toDomain(UserId(userId.id)),
        Date(timestamp),
        direction,
        text,
        MessageStatus.CONFIRMED,
        changeLog?.isNotEmpty() ?: false
    )
}
