/*
 * Holds the summary view of one conversation as an immutable data class, which extension functions
 * in the same package read to tell drafts from started conversations and to work out an ordering
 * date.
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
import java.util.Date
import kotlin.Pair

/**
 * An empty mostRecentElement marks a draft; its ordering date then falls back to the date paired
 * with the draftMessage text, and to the epoch when both options are empty.
 */
data class Conversation(
        val conversationId: ConversationId,
        val draftMessage: Option<Pair<String, Date>>,
        val mostRecentElement: Option<Coproduct8<Message, Attachment, ChooseNoun, Noun, Deletion, AuthenticatedForm, AuthenticatedFormSubmission, AutoReply>>,
        val agents: List<Author>,
        val agentJoinTimes: Map<UserId, Long>,
        val unreadCount: Int,
        val status: ConversationStatus,
        val readMarker: Option<Date>,
        val isPendingReadMarkerSync: Boolean,
        val startedBy: Option<UserId>)
