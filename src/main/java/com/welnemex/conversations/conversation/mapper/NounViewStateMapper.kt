/*
 * Maps Noun models to NounViewState items. Source, type, referenceId, title, details, amount and
 * description are packed into a NounInfo by position. The id, timestamp, author, direction and
 * status are copied alongside, and both group flags stay false.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounInfo

fun List<Noun>.toViewState(): List<ConversationDetailsItemViewState.NounViewState> = map { it.toViewState() }

fun Noun.toViewState() =
    ConversationDetailsItemViewState.NounViewState(
        nounInfo = NounInfo(source, type, referenceId, title, details, amount, description),
        nounId = elementId,
        date = timestamp,
        author = author.toViewState(),
        direction = direction,
        status = status,
        firstInGroup = false,
        lastInGroup = false,
    )
