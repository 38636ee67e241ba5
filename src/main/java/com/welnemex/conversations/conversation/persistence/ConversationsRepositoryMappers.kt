/*
 * Converts between the in-memory Conversation and the persistable DehydratedConversation.
 * dehydrate drops the agents and the most recent timeline element, and flattens dates to epoch
 * milliseconds and Options to nullable fields. hydrate reverses this, so the caller must supply
 * the agents, their join times and the latest item of each timeline kind. The private
 * mostRecentElement helper decides which of those candidates becomes the conversation's most
 * recent element.
 */
package com.welnemex.conversations.conversation.persistence

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.generic.coproduct8.Coproduct8

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.DehydratedConversation
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun

import java.util.Date

/**
 * Dehydrates this conversation to make it persistable. Transient data (like the most recent
 * timeline element and the participants) are dropped from dehydrated conversations.
 */
fun Conversation.dehydrate(): DehydratedConversation {
    // Without a draft the timestamp is stored as 0. hydrate reads draftTimestamp only inside the
    // draftMessage map, so this placeholder is never turned into a Date.
    return DehydratedConversation(
        conversationId = this.conversationId,
        draftMessage = draftMessage.map { it.first },
        draftTimestamp = draftMessage.map { it.second.time }.getOrElse { 0 },
        unreadCount = this.unreadCount,
        status = this.status,
        lastReadDate = this.readMarker.orNull()?.time,
        isPendingReadMarkSync = this.isPendingReadMarkerSync,
        startedBy = this.startedBy.orNull()
    )
}

/**
 * To hydrate a [DehydratedConversation] we need additional information. That is represented by the
 * parameters for this function.
 */
fun DehydratedConversation.hydrate(
    agents: List<Author>,
    agentIdsToJoinTimes: Map<UserId, Long>,
    mostRecentMessage: Option<Message>,
    mostRecentAttachment: Option<Attachment>,
    mostRecentNoun: Option<Noun>,
    mostRecentChooseNoun: Option<ChooseNoun>,
    mostRecentDeletion: Option<Deletion>,
    mostRecentAuthenticatedForm: Option<AuthenticatedForm>,
    mostRecentAuthenticatedFormSubmission: Option<AuthenticatedFormSubmission>,
    mostRecentAutoReply: Option<AutoReply>
): Conversation {
    // Dates are rebuilt from epoch milliseconds: a null lastReadDate gives None, and a stored 1500
    // gives Some(Date(1500)).
    return Conversation(
        conversationId = this.conversationId,
        draftMessage = draftMessage.map { Pair(it, Date(this.draftTimestamp)) },
        mostRecentElement = mostRecentElement(
            mostRecentMessage, mostRecentAttachment, mostRecentNoun, mostRecentChooseNoun,
            mostRecentDeletion, mostRecentAuthenticatedForm, mostRecentAuthenticatedFormSubmission,
            mostRecentAutoReply
        ),
        agents = agents,
        agentJoinTimes = agentIdsToJoinTimes,
        unreadCount = this.unreadCount,
        status = this.status,
        readMarker = this.lastReadDate.toOption().map { Date(it) },
        isPendingReadMarkerSync = this.isPendingReadMarkSync,
        startedBy = this.startedBy.toOption()
    )
}

/**
 * Returns the latest of the supplied candidates, wrapped in the shared Coproduct8 type, or None
 * when all eight are absent.
 */
private fun mostRecentElement(
    mostRecentMessage: Option<Message>,
    mostRecentAttachment: Option<Attachment>,
    mostRecentNoun: Option<Noun>,
    mostRecentChooseNoun: Option<ChooseNoun>,
    mostRecentDeletion: Option<Deletion>,
    mostRecentAuthenticatedForm: Option<AuthenticatedForm>,
    mostRecentAuthenticatedFormSubmission: Option<AuthenticatedFormSubmission>,
    mostRecentAutoReply: Option<AutoReply>
): Option<Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>> {
    // Each present candidate is paired with its epoch-millisecond time so the candidates can be
    // compared. Deletion is not in this list and is handled after the comparison.
    val mostRecentTimelineElements: List<Option<Pair<Long, Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>>>> = listOf(
        mostRecentMessage.map { Pair(it.date.time, it.asMostRecentElement()) },
        mostRecentAttachment.map { Pair(it.timestamp.time, it.asMostRecentElement()) },
        mostRecentNoun.map { Pair(it.timestamp.time, it.asMostRecentElement()) },
        mostRecentChooseNoun.map { Pair(it.timestamp.time, it.asMostRecentElement())},
        mostRecentAuthenticatedForm.map { Pair(it.date.time, it.asMostRecentElement()) },
        mostRecentAuthenticatedFormSubmission.map {
            Pair(
                it.date.time,
                it.asMostRecentElement()
            )
        },
        mostRecentAutoReply.map { Pair(it.timestamp.time, it.asMostRecentElement()) }
    )

    // Absent entries score 0, and maxByOrNull keeps the first of equal maxima, so ties favour
    // earlier list positions. A message and an attachment both at 2000 yield the message, while a
    // message at 1000 and an attachment at 2000 yield the attachment. When all seven are absent,
    // the first None is chosen. The list always holds seven entries, so the non-null assertion
    // holds.
    val mostRecentTimelineElement: Option<Pair<Long, Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>>> = mostRecentTimelineElements
        .maxByOrNull { it.map { it.first }.getOrElse { 0L } }!!

    // None here means that none of the seven non-deletion candidates was present. Some unwraps the
    // winning pair and drops its timestamp.
    return when (mostRecentTimelineElement) {
        is None ->
            // A deletion is only used when no other element is present.
            mostRecentDeletion.map { deletion -> deletion.asMostRecentElement() }
        is Some -> mostRecentTimelineElement.value.second.toOption()
    }
}
