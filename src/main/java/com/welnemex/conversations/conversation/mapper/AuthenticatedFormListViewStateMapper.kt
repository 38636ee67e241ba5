package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

fun List<AuthenticatedForm>.toViewState(): List<ConversationDetailsItemViewState.AuthenticatedFormViewState> = map { it.toViewState() }

/**
 * Both group flags are always false here. formSubmitted is true only for FormStatus.Submitted; any
 * other status maps to false.
 */
fun AuthenticatedForm.toViewState() =
    ConversationDetailsItemViewState.AuthenticatedFormViewState(
        elementId = elementId,
        author = author.toViewState(),
        timestamp = date,
        isFirstInGroup = false,
        isLastInGroup = false,
        formSubmitted = status == FormStatus.Submitted,
        formName = formName,
    )
