/*
 * Carries the full contents of one conversation, with each kind of element kept in its own list
 * rather than merged into a single timeline.
 */
package com.welnemex.conversations.conversation.model

import arrow.core.Option
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.noun.model.Noun
import java.util.Date

/**
 * Unlike the Conversation summary, startedBy is required here, and agents appear as AgentJoined
 * entries instead of an author list with a join-time map; Kotlin generates equals, hashCode and
 * copy over all twelve fields.
 */
data class ConversationDetails(
        val conversationId: ConversationId,
        val startedBy: UserId,
        val messages: List<Message>,
        val attachments: List<Attachment>,
        val agentsJoined: List<AgentJoined>,
        val chooseNouns: List<ChooseNoun>,
        val nouns: List<Noun>,
        val deletions: List<Deletion>,
        val authenticatedForms: List<AuthenticatedForm>,
        val authenticatedFormSubmissions: List<AuthenticatedFormSubmission>,
        val readMarker: Option<Date>,
        val autoReplies: List<AutoReply>
)
