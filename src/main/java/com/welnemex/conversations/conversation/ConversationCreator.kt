/*
 * Builds a new Conversation from the element that made it most recent. The element can be any of
 * eight kinds held in an Arrow Coproduct8. The private fold extension reads the conversation id
 * from whichever kind is present, and createConversation fills every other field with an empty
 * default. Implementers get createConversation as a default method.
 */
package com.welnemex.conversations.conversation

import arrow.core.none
import arrow.core.some
import arrow.generic.coproduct8.Coproduct8
import arrow.generic.coproduct8.fold

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun

interface ConversationCreator {
    /**
     * The same element supplies both the id and the Some most-recent element, so the two always
     * belong to the same conversation.
     */
    fun createConversation(
        mostRecentElement: Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>
    ): Conversation {
        // A new conversation starts Open, with no draft, agents, join times, read marker or
        // starter, zero unread, and the given element as most recent.
        return Conversation(
            conversationId = mostRecentElement.getConversationId(),
            draftMessage = none(),
            mostRecentElement = mostRecentElement.some(),
            agents = listOf(),
            agentJoinTimes = mapOf(),
            unreadCount = 0,
            status = ConversationStatus.Open,
            readMarker = none(),
            isPendingReadMarkerSync = false,
            startedBy = none()
        )
    }

    private fun Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>.getConversationId(): ConversationId {
        // Each lambda matches one Coproduct8 slot in order, from Message to AutoReply. For
        // example, a Deletion element takes the fifth lambda and yields that Deletion's
        // conversationId. If a slot type changes, the coproduct type and this fold must change
        // together.
        return fold(
            { it.conversationId },
            { it.conversationId },
            { it.conversationId },
            { it.conversationId },
            { it.conversationId },
            { it.conversationId },
            { it.conversationId },
            { it.conversationId }
        )
    }
}
