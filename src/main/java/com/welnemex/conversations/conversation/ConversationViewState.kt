/*
 * Defines the immutable state that the conversation screen renders, along with extension helpers
 * that derive display decisions from it. ConversationViewState holds the draft text, the rendered
 * row items, the attachment chips and flags that control dialogs, input and the bottom bar. The
 * helpers read that state to decide whether sending is allowed and which send icon to show. They
 * also decide whether the row list holds real content and whether an attachment is in progress.
 * withUpdatedGroups returns a copy of one row item with its first/last-in-group flags replaced,
 * and leaves the original unchanged.
 */
package com.welnemex.conversations.conversation

import androidx.annotation.DrawableRes
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import com.example.conversations.R
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AttachmentViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AuthenticatedFormViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AutoReplyViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.ChooseNounViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.DaySeparator
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.DeletionViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.MessageViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.NounViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.UserJoinedSeparator
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.noun.model.NounInfo

/**
 * Every field has a default, so ConversationViewState() is a valid empty starting state. Updates
 * are expected through copy. Each attachment chip is either a noun (Left) or a validated file
 * (Right).
 */
data class ConversationViewState(
    val currentInput: String = "",
    val conversationRowItems: List<ConversationDetailsItemViewState> = emptyList(),
    val institutionDetails: Option<AgentsEmptyStateViewState> = None,
    val disableInput: Boolean = false,
    val showArchiveConfirmation: Boolean = false,
    val showRequiredPermissionRationale: Boolean = false,
    val typingAgents: List<Author> = emptyList(),
    val attachmentChips: List<Either<NounInfo, ValidatedAttachmentFileInfo>> = emptyList(),
    val nounConfigurations: List<NounConfiguration> = emptyList(),
    val showConversationDetailsButton: Boolean = false,
    val showBottomBar: Boolean = false,
    val showAttachmentsIcon: Int = R.drawable.icon_plus_circle_menu
)

/**
 * Only the two separator kinds count here. Every other item type is treated as content.
 */
internal fun ConversationDetailsItemViewState.isSeparator() =
  this is UserJoinedSeparator || this is DaySeparator

/**
 * Returns true only when at least one item is not a separator. For example, [DaySeparator,
 * MessageViewState] gives true, while [DaySeparator] or an empty list gives false.
 */
internal fun List<ConversationDetailsItemViewState>.hasItems(): Boolean {
  return if (isEmpty()) {
    false
  } else {
    // A list made up only of UserJoinedSeparator and DaySeparator items still counts as having no
    // items.
    all { it.isSeparator() }.not()
  }
}

/**
 * Both a null first name and an empty one count as no name.
 */
internal fun AuthorViewState.hasName(): Boolean = firstName.isNullOrEmpty().not()

/**
 * Whitespace-only input does not count as text, so "  " with no chips gives false, while "" with
 * one chip gives true. A true disableInput gives false in every case.
 */
internal fun ConversationViewState.isSendEnabled(): Boolean =
  (currentInput.trim().isNotEmpty() || attachmentChips.isNotEmpty()) && disableInput.not()

/**
 * Follows isSendEnabled, so the icon and the send action always agree.
 */
@DrawableRes
internal fun ConversationViewState.getSendIcon(): Int = when {
  isSendEnabled() -> R.drawable.icon_solid_send_24
  else -> R.drawable.icon_outline_send_24
}

/**
 * Only the Downloading and Uploading statuses count as in progress.
 */
internal fun AttachmentStatusViewState.isProgressing(): Boolean =
  this is AttachmentStatusViewState.Downloading || this is AttachmentStatusViewState.Uploading

/**
 * Produces a new item with both group flags set. The receiver itself is not modified.
 */
internal fun ConversationDetailsItemViewState.withUpdatedGroups(
  isItemFirstInGroup: Boolean,
  isItemLastInGroup: Boolean
): ConversationDetailsItemViewState {
  // This when is used as an expression and has no else branch, so it must list every subtype of
  // ConversationDetailsItemViewState. Adding a new subtype breaks compilation until a branch is
  // added here.
  return when (this) {
    is UserJoinedSeparator -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is DaySeparator -> DaySeparator(date, firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is MessageViewState -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is AttachmentViewState -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is NounViewState -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is ChooseNounViewState -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is DeletionViewState -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is AuthenticatedFormViewState -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is AuthenticatedFormSubmissionViewState -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
    is AutoReplyViewState -> copy(firstInGroup = isItemFirstInGroup, lastInGroup = isItemLastInGroup)
  }
}
