/*
 * Has the same identifying fields as AuthenticatedForm but no status, tying a form submission to
 * its conversation, element, author, time, form, version and submission id.
 */
package com.welnemex.conversations.authenticatedForms.model

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

data class AuthenticatedFormSubmission(
    val conversationId: ConversationId,
    val elementId: AuthenticatedFormElementId,
    val author: Author,
    val date: Date,
    val formName: String,
    val formId: FormId,
    val formVersionId: FormVersionId,
    val submissionId: FormSubmissionId
)
