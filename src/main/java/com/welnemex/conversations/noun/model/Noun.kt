/*
 * Holds one immutable record within a conversation: the conversation and author it belongs to,
 * when it happened and in which direction, its source, type, reference and title, optional details
 * and description, an amount, and a status.
 */
package com.welnemex.conversations.noun.model

import arrow.core.Option
import arrow.generic.coproduct3.Coproduct3
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import java.util.Date

/**
 * Equality, hashing and copy are generated from all thirteen constructor properties, so records
 * with identical fields compare equal.
 */
data class Noun(
    val conversationId: ConversationId,
    val elementId: NounId,
    val author: Author,
    val timestamp: Date,
    val direction: Direction,
    val source: String,
    val type: String,
    val referenceId: String,
    val title: String,
    val details: Option<String>,
    // Either no amount, a pre-formatted amount, or a structured transaction amount
    val amount: Coproduct3<Unit, String, TransactionAmount>,
    val description: Option<String>,
    val status: NounStatus
)
