/*
 * Holds one deletion event: a change log of who deleted and when, the owning conversation, and the
 * kind of element its DeletionId refers to.
 */
package com.welnemex.conversations.deletion.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction

import java.util.Date

data class Deletion(
    val deletion: ChangeLog,
    val conversationId: ConversationId,
    val deletionId: DeletionId,
    val author: Author,
    val direction: Direction,
    val date: Date,
    val elementType: ElementType,
)
