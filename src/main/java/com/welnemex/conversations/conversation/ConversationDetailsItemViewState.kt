/*
 * Models each row of a conversation timeline as one immutable value in a closed family of row
 * kinds: day and join separators, messages, attachments, nouns, noun choices, deletions, forms,
 * form submissions and auto-replies. Every kind carries a date and two grouping flags, so layout
 * code can read timing and grouping from the base type without knowing the kind. Because the base
 * is sealed, a `when` expression over it must cover every kind, so adding a subtype forces each
 * such branch to change. As data classes, rows compare by value, so two snapshots of the same row
 * with equal fields are equal.
 */
package com.welnemex.conversations.conversation

import arrow.core.Option

import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.Size
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.NounStatus

import java.io.File
import java.util.Date

sealed class ConversationDetailsItemViewState {
    abstract val date: Date
    /**
     * firstInGroup and lastInGroup mark where a row sits within a run of grouped rows; a row that
     * is alone in its run has both set to true.
     */
    abstract val firstInGroup: Boolean
    abstract val lastInGroup: Boolean

    /**
     * Both grouping flags default to false, so a separator built from a date alone is placed
     * outside any group.
     */
    data class DaySeparator(
        override val date: Date,
        override val firstInGroup: Boolean = false,
        override val lastInGroup: Boolean = false
    ) : ConversationDetailsItemViewState()

    /**
     * Keeps the agent's id and Author apart from the plain userName string, so the displayed name
     * does not have to come from the Author.
     */
    data class UserJoinedSeparator(
        val agentId: UserId,
        val agent: Author,
        val userName: String,
        override val date: Date,
        val startedConversation: Boolean,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean
    ) : ConversationDetailsItemViewState()

    /**
     * Status and wasEdited travel with the text, so a status change or an edit yields a new value
     * that is not equal to the old one.
     */
    data class MessageViewState(
        val messageId: MessageId,
        val author: AuthorViewState,
        override val date: Date,
        val direction: Direction,
        val text: String,
        val status: MessageStatus,
        override val firstInGroup: Boolean,
        val wasEdited: Boolean,
        override val lastInGroup: Boolean
    ) : ConversationDetailsItemViewState()

    /**
     * localFile and size are Arrow Options that are None when absent, so callers must unwrap them
     * explicitly rather than test for null; fileSizeText is held as ready-made text alongside
     * them.
     */
    data class AttachmentViewState(
        val attachmentId: AttachmentId,
        val conversationId: ConversationId,
        override val date: Date,
        val direction: Direction,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
        val author: AuthorViewState,
        val status: AttachmentStatusViewState,
        val mimeType: String,
        val isInlined: Boolean,
        val type: String,
        val filename: String,
        val fileSizeText: String,
        val localFile: Option<File>,
        val size: Option<Size>
    ) : ConversationDetailsItemViewState()

    data class NounViewState(
        val nounInfo: NounInfo,
        val nounId: NounId,
        override val date: Date,
        val author: AuthorViewState,
        val direction: Direction,
        val status: NounStatus,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean
    ) : ConversationDetailsItemViewState()

    data class ChooseNounViewState(
        val chooseNounId: ChooseNounId,
        override val date: Date,
        val source: String,
        val type: String,
        val author: AuthorViewState,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean
    ) : ConversationDetailsItemViewState()

    /**
     * Holds the original author and the deleter as separate values, which may differ; wasMessage
     * records whether the removed item was a message.
     */
    data class DeletionViewState(
        val deletionId: DeletionId,
        val author: AuthorViewState,
        val deleter: AuthorViewState,
        val direction: Direction,
        override val date: Date,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
        val wasMessage: Boolean
    ) : ConversationDetailsItemViewState()

    /**
     * isSubmitted belongs to the form row itself, while a submission is also modelled as its own
     * AuthenticatedFormSubmissionViewState row keyed by the same id type.
     */
    data class AuthenticatedFormViewState(
        val formElementId: AuthenticatedFormElementId,
        val author: AuthorViewState,
        override val date: Date,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
        val isSubmitted: Boolean,
        val formName: String
    ) : ConversationDetailsItemViewState()

    data class AuthenticatedFormSubmissionViewState(
        val formElementId: AuthenticatedFormElementId,
        val author: AuthorViewState,
        override val date: Date,
        override val firstInGroup: Boolean,
        override val lastInGroup: Boolean,
        val formName: String
    ) : ConversationDetailsItemViewState()

    /**
     * Both grouping flags default to true, so an auto-reply built without them forms a group of
     * one.
     */
    data class AutoReplyViewState(
        val elementId: AutoReplyId,
        override val date: Date,
        val text: String,
        override val firstInGroup: Boolean = true,
        override val lastInGroup: Boolean = true,
    ) : ConversationDetailsItemViewState()
}
