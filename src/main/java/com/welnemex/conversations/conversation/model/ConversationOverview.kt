/*
 * Immutable summary of one conversation: its id, an optional latest element, the agents involved
 * with their join times keyed by user id, an unread count and the user who started it.
 */
package com.welnemex.conversations.conversation.model

import arrow.core.Option
import arrow.generic.coproduct8.Coproduct8
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun

/**
 * mostRecentElement is None when there is no latest element; otherwise it holds exactly one of
 * eight element types, Message through AutoReply, wrapped in a Coproduct8. Nothing here ties
 * agentJoinTimes keys to the agents list.
 */
data class ConversationOverview(
    val conversationId: ConversationId,
    val mostRecentElement: Option<Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>>,
    val agents: List<Author>,
    val agentJoinTimes: Map<UserId, Long>,
    val unreadCount: Int,
    val startedBy: UserId
)
