/*
 * Maps a network Choose Noun event onto the domain model and wraps its raw ids in typed ids.
 */
package com.welnemex.conversations.choosenoun.network

import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

/**
 * Convert NetworkChooseNoun objects received via API to the domain model
 */
fun NetworkChooseNoun.toDomain() : ChooseNoun {
    // The timestamp is read as epoch milliseconds, and entityType fills type. The author comes
    // from userDetails, with userId rewrapped.
    return  ChooseNoun(
            ChooseNounId(elementId),
            ConversationId(conversationId),
            Date(timestamp),
            source,
            entityType,
            userDetails.toDomain(UserId(userId.id))
    )
}
