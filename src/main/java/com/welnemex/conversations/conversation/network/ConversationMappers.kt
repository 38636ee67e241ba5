package com.welnemex.conversations.conversation.network

import arrow.core.Option
import arrow.generic.coproduct8.Coproduct8
import arrow.generic.coproduct8.fold

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.attachment.network.toDomain as toDomainAttachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.network.toDomain as toDomainAuthenticatedForm
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserType
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.autoReply.network.toDomain as toDomainAutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.choosenoun.network.toDomain as toDomainChooseNoun
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.deletion.network.toDomain as toDomainDeletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.message.network.toDomain as toDomainMessage
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.noun.network.toDomain as toDomainNoun

fun ConversationOverview.toDomain(userId: UserId): com.welnemex.conversations.conversation.model.ConversationOverview {
    // Only ENTERPRISE participants count as agents; every other user type is dropped from both
    // agents and agentJoinTimes.
    val enterpriseParticipants = participants
        .filter { it.userId.userType == NetworkUserType.ENTERPRISE }
    // A missing most recent element becomes None, otherwise the Coproduct8 extension below
    // converts it; agents keep the participants' order.
    return com.welnemex.conversations.conversation.model.ConversationOverview(
        conversationId = ConversationId(conversationId),
        mostRecentElement = Option.fromNullable(mostRecentElement).map { it.toDomain(userId) },
        agents = enterpriseParticipants.map { it.userDetails.toDomain(UserId(it.userId.id)) },
        agentJoinTimes = enterpriseParticipants
            .associate { participant ->
                val participantUserId = UserId(participant.userId.id)
                Pair(participantUserId, participant.conversationJoinTimestamp)
            },
        unreadCount = unreadMessageCount,
        startedBy = UserId(startedByUserId.id)
    )
}

/**
 * Only four of the eight converters take currentUserId: message, attachment, noun and deletion.
 */
private fun Coproduct8<NetworkMessage, NetworkAttachment, NetworkChooseNoun, NetworkNoun, NetworkDeletedElement, NetworkAuthenticatedForm, NetworkAuthenticatedFormSubmission, NetworkAutoReply>.toDomain(
    currentUserId: UserId,
): Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply> =
    fold(
        { it.toDomainMessage(currentUserId).asMostRecentElement() },
        { it.toDomainAttachment(currentUserId).asMostRecentElement() },
        { it.toDomainChooseNoun().asMostRecentElement() },
        { it.toDomainNoun(currentUserId).asMostRecentElement() },
        { it.toDomainDeletion(currentUserId).asMostRecentElement() },
        { it.toDomainAuthenticatedForm().asMostRecentElement() },
        { it.toDomainAuthenticatedForm().asMostRecentElement() },
        { it.toDomainAutoReply().asMostRecentElement() },
    )
