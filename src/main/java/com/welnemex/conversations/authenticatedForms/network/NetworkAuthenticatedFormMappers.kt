/*
 * Converts the network form records into domain models. Each string identifier is wrapped in its
 * typed id class, the timestamp becomes a Date, and the user details are paired with the user id.
 * Only the form mapper reads a status string.
 */
package com.welnemex.conversations.authenticatedForms.network

import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.model.FormId
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.authenticatedForms.model.FormSubmissionId
import com.welnemex.conversations.authenticatedForms.model.FormVersionId
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

/**
 * The user id is unwrapped from NetworkUserId and rewrapped as UserId before being passed with the
 * details. Date(timestamp) treats the value as milliseconds since the epoch, so 1000 maps to one
 * second after it.
 */
fun NetworkAuthenticatedForm.toDomain(): AuthenticatedForm =
    AuthenticatedForm(
        conversationId = ConversationId(conversationId),
        elementId = AuthenticatedFormElementId(elementId),
        author = userDetails.toDomain(UserId(userId.id)),
        date = Date(timestamp),
        formName = formName,
        formId = FormId(formId),
        formVersionId = FormVersionId(formVersionId),
        submissionId = FormSubmissionId(submissionId),
        status = toFormStatus(status)
    )

/**
 * This is the same mapping as the form mapper but with no status step, because the submission
 * record carries no status.
 */
fun NetworkAuthenticatedFormSubmission.toDomain(): AuthenticatedFormSubmission =
    AuthenticatedFormSubmission(
        conversationId = ConversationId(conversationId),
        elementId = AuthenticatedFormElementId(elementId),
        author = userDetails.toDomain(UserId(userId.id)),
        date = Date(timestamp),
        formName = formName,
        formId = FormId(formId),
        formVersionId = FormVersionId(formVersionId),
        submissionId = FormSubmissionId(submissionId)
    )

/**
 * Matching is exact and case-sensitive, so "submitted" or an empty string both fall to
 * Unrecognized. An unknown server value therefore never throws.
 */
private fun toFormStatus(status: String): FormStatus =
    when (status) {
        "NOT_STARTED" -> FormStatus.NotStarted
        "SUBMITTED" -> FormStatus.Submitted
        else -> FormStatus.Unrecognized
    }
