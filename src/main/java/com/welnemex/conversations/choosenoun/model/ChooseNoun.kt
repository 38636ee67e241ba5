package com.welnemex.conversations.choosenoun.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

/**
 * Domain model of a Choose Noun event
 */
data class ChooseNoun (
        val elementId : ChooseNounId,
        val conversationId : ConversationId,
        val timestamp : Date,
        val source: String,
        val type: String,
        val author: Author
)
