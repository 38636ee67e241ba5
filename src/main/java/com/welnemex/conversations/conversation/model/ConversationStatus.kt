/*
 * Fixed lifecycle states of a conversation; sealed, so matching on them can be exhaustive.
 */
package com.welnemex.conversations.conversation.model

sealed class ConversationStatus {
    object Open : ConversationStatus()
    object PendingToArchive : ConversationStatus()
    object Archived : ConversationStatus()
}
