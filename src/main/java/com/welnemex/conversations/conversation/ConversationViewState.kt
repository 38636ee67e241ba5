package com.welnemex.conversations.conversation

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import com.welnemex.conversations.attachment.model.ValidatedAttachmentFileInfo
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.di.NounConfiguration
import com.welnemex.conversations.noun.model.NounInfo
import com.example.conversations.R

/**
 * Defaults describe the first frame: empty input, no rows, no institution details, input enabled,
 * dialogs and bottom bar hidden. Attachment chips are either a NounInfo (Left) or a validated file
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
