/*
 * Summarizes one conversation as read from the network: its id, participants, unread count, latest
 * element and who started it. The latest element holds exactly one of eight element kinds, or null
 * when the payload named a kind that was not recognized.
 */
package com.welnemex.conversations.conversation.network

import arrow.generic.coproduct8.Coproduct8

import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.noun.network.NetworkNoun

/**
 * unreadMessageCount falls back to 0 only when this class is built directly, because the
 * deserializer always passes a parsed value.
 */
data class ConversationOverview(
    val conversationId: String,
    val participants: List<Participant>,
    val unreadMessageCount: Int = 0,
    val mostRecentElement: Coproduct8<NetworkMessage, NetworkAttachment, NetworkChooseNoun, NetworkNoun, NetworkDeletedElement, NetworkAuthenticatedForm, NetworkAuthenticatedFormSubmission, NetworkAutoReply>?,
    val startedByUserId: NetworkUserId
)
