package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

fun List<AuthenticatedForm>.toViewState(): List<ConversationDetailsItemViewState.AuthenticatedFormViewState> = map { it.toViewState() }

/**
 * Both group flags are always false here. isSubmitted is true only for FormStatus.Submitted; any
 * other status maps to false.
 */
fun AuthenticatedForm.toViewState() =
    ConversationDetailsItemViewState.AuthenticatedFormViewState(
        formElementId = elementId,
        author = author.toViewState(),
        date = date,
        firstInGroup = false,
        lastInGroup = false,
        isSubmitted = status == FormStatus.Submitted,
        formName = formName,
    )
