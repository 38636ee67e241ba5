package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

fun List<AuthenticatedFormSubmission>.toViewState(): List<ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState> = map { it.toViewState() }

/**
 * Same shape as the form mapping minus a status flag; both group flags are always false.
 */
fun AuthenticatedFormSubmission.toViewState() =
    ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState(
        elementId = elementId,
        author = author.toViewState(),
        timestamp = date,
        isFirstInGroup = false,
        isLastInGroup = false,
        formName = formName,
    )
