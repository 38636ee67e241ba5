/*
 * Maps a network user-joined event to a domain AgentJoined, wrapping raw ids and turning the
 * timestamp into a Date.
 */
package com.welnemex.conversations.author.network

import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

/**
 * A null userDetails still gives an agent carrying the user id; the timestamp is used as epoch
 * milliseconds, as java.util.Date requires.
 */
internal fun NetworkUserJoined.toDomain(): AgentJoined =
    AgentJoined(
        conversationId = ConversationId(conversationId),
        agent = userDetails.toDomain(UserId(userId.id)),
        joinDate = Date(timestamp)
    )
