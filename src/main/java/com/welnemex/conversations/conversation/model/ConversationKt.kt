@file:JvmName("ConversationKt")

package com.welnemex.conversations.conversation.model

import arrow.core.getOrElse
import arrow.core.or
import java.util.Date

/**
 * isNotDraft and isDraft are exact complements, decided by mostRecentElement alone, never by
 * draftMessage.
 */
fun Conversation.isNotDraft() = mostRecentElement.isDefined()

fun Conversation.isDraft() = mostRecentElement.isEmpty()

// Latest element's timestamp, else the draft's date, else the epoch.
val Conversation.orderingDate: Date
    get() = mostRecentElement.map { it.timestamp() }
            .or(draftMessage.map(Pair<String, Date>::second))
            .getOrElse { Date(0) }
