package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.ElementType

fun List<Deletion>.toViewState(): List<ConversationDetailsItemViewState.DeletionViewState> = map { it.toViewState() }

/**
 * Both group flags are true, so each deletion stands alone. author is the deleted element's
 * author, and the deleter comes from deletion.author.
 */
fun Deletion.toViewState() =
    ConversationDetailsItemViewState.DeletionViewState(
        deletionId = deletionId,
        author = author.toViewState(),
        direction = direction,
        deleter = deletion.author.toViewState(),
        date = date,
        firstInGroup = true,
        lastInGroup = true,
        wasMessage = elementType == ElementType.Message,
    )
