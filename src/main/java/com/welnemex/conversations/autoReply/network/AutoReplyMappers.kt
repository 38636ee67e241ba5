/*
 * Maps a network auto-reply into the domain model by wrapping its raw string ids in typed ids.
 */
package com.welnemex.conversations.autoReply.network

import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

/**
 * Date(Long) reads timestamp as milliseconds since the epoch.
 */
fun NetworkAutoReply.toDomain() = AutoReply(
    elementId = AutoReplyId(elementId),
    conversationId = ConversationId(conversationId),
    timestamp = Date(timestamp),
    text = text,
    isEnterpriseParticipant = isEnterpriseParticipant
)
