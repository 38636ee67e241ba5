/*
 * Plain per-conversation record holding draft, unread and read-tracking state, status and starter.
 */
package com.welnemex.conversations.conversation.model

import arrow.core.None
import arrow.core.Option
import com.welnemex.conversations.author.model.UserId

/**
 * Unlike ConversationOverview, lastReadDate and startedBy may be null, and draftMessage defaults
 * to None.
 */
data class DehydratedConversation(
    val conversationId: ConversationId,
    val draftMessage: Option<String> = None,
    val draftTimestamp: Long,
    val unreadCount: Int,
    val status: ConversationStatus,
    val lastReadDate: Long?,
    val isPendingReadMarkSync: Boolean,
    val startedBy: UserId?
)
