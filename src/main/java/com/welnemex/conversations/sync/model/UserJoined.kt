/*
 * Records a user joining a conversation, holding the conversation and user ids, the join date and
 * an agent author.
 */
package com.welnemex.conversations.sync.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

data class UserJoined(
    val conversationId: ConversationId,
    val userId: UserId,
    val joinDate: Date,
    val agent: Author
)
