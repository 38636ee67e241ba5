/*
 * Converts a network deleted element into a domain Deletion. The author comes from the embedded
 * user details, keyed by the element's user id. The direction comes from comparing that id with
 * the current user's id, and the type string is mapped to an ElementType.
 */
package com.welnemex.conversations.deletion.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.deletion.model.ElementType
import com.welnemex.conversations.edit.network.toDomain
import java.util.Date

fun NetworkDeletedElement.toDomain(currentUserId: UserId) =
    Deletion(
        deletion = this.deletion.toDomain(),
        deletionId = DeletionId(elementId),
        conversationId = ConversationId(conversationId),
        author = userDetails.toDomain(UserId(userId.id)),
        direction = when (currentUserId.id) {
            // The direction is OUTGOING only when the element's user id equals the current user's
            // id. For example, ids "u1" and "u1" give OUTGOING, while "u1" and "u2" give INCOMING.
            userId.id -> Direction.OUTGOING
            else -> Direction.INCOMING
        },
        date = Date(timestamp),
        elementType = elementType.toElementType()
    )

/**
 * Matching is exact and case-sensitive, so "message" or any unknown type becomes Unrecognized
 * instead of failing.
 */
private fun String.toElementType() = when (this) {
    "Message" -> ElementType.Message
    "ChooseNoun" -> ElementType.ChooseNoun
    "Noun" -> ElementType.Noun
    "Attachment" -> ElementType.Attachment
    "AuthenticatedForm" -> ElementType.AuthenticatedForm
    else -> ElementType.Unrecognized
}
