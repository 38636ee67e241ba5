package com.welnemex.conversations.conversation

import androidx.annotation.DrawableRes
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
import com.example.conversations.R

/**
 * Only user-joined and day separators count; every other item is content.
 */
internal fun ConversationDetailsItemViewState.isSeparator() =
  this is UserJoinedSeparator || this is DaySeparator

/**
 * False for an empty list or one holding only separators: [DaySeparator] gives false,
 * [DaySeparator, MessageViewState] gives true.
 */
internal fun List<ConversationDetailsItemViewState>.hasItems(): Boolean {
  return if (isEmpty()) {
    false
  } else {
    all { it.isSeparator() }.not()
  }
}

/**
 * Null and empty names both count as missing; a blank name still counts as present.
 */
internal fun AuthorViewState.hasName(): Boolean = firstName.isNullOrEmpty().not()

/**
 * Whitespace-only input enables sending only with an attachment chip; disableInput overrides both.
 */
internal fun ConversationViewState.isSendEnabled(): Boolean =
  (currentInput.trim().isNotEmpty() || attachmentChips.isNotEmpty()) && disableInput.not()

@DrawableRes
internal fun ConversationViewState.getSendIcon(): Int = when {
  isSendEnabled() -> R.drawable.icon_solid_send_24
  else -> R.drawable.icon_outline_send_24
}

/**
 * Downloading and Uploading count; any other status does not.
 */
internal fun AttachmentStatusViewState.isProgressing(): Boolean =
  this is AttachmentStatusViewState.Downloading || this is AttachmentStatusViewState.Uploading

internal fun ConversationDetailsItemViewState.withUpdatedGroups(
  isItemFirstInGroup: Boolean,
  isItemLastInGroup: Boolean
): ConversationDetailsItemViewState {
  // This when returns a value and has no else, so each new item type needs its own branch here.
  return when (this) {
    is UserJoinedSeparator -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is DaySeparator -> DaySeparator(date, isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is MessageViewState -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is AttachmentViewState -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is NounViewState -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is ChooseNounViewState -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is DeletionViewState -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is AuthenticatedFormViewState -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is AuthenticatedFormSubmissionViewState -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
    is AutoReplyViewState -> copy(isFirstInGroup = isItemFirstInGroup, isLastInGroup = isItemLastInGroup)
  }
}
