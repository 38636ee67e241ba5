/*
 * Maps AuthenticatedFormSubmission models to AuthenticatedFormSubmissionViewState items and
 * converts the author with its toViewState. Both group flags stay false, and the list form maps
 * each element in order.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

fun List<AuthenticatedFormSubmission>.toViewState(): List<ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState> = map { it.toViewState() }

fun AuthenticatedFormSubmission.toViewState() =
    ConversationDetailsItemViewState.AuthenticatedFormSubmissionViewState(
        formElementId = elementId,
        author = author.toViewState(),
        date = date,
        firstInGroup = false,
        lastInGroup = false,
        formName = formName,
    )
