/*
 * Converts between rows of the authenticatedForms table and AuthenticatedForm models in both
 * directions. toAuthenticatedForm reads each column of the current cursor row into its typed
 * wrapper, and toContentValues writes the same nine columns back. Status is the one field not
 * stored as-is: the two private helpers translate FormStatus to and from an integer code, so both
 * must agree on every code.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.WELNEMEX_ID
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.CONVERSATION_ID
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.FORM_ID
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.FORM_NAME
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.FORM_VERSION_ID
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.STATUS
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.SUBMISSION_ID
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.TIMESTAMP
import com.welnemex.android.database.conversation.AuthenticatedFormTable.Companion.USER_ID
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.FormId
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.authenticatedForms.model.FormSubmissionId
import com.welnemex.conversations.authenticatedForms.model.FormVersionId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

/**
 * Builds a form from the row the cursor is on; the timestamp column holds epoch milliseconds, the
 * value toContentValues writes from Date.time, so a round trip keeps the same instant.
 */
fun Cursor.toAuthenticatedForm(): AuthenticatedForm =
    AuthenticatedForm(
        conversationId = ConversationId(getString(CONVERSATION_ID)),
        elementId = AuthenticatedFormElementId(getString(WELNEMEX_ID)),
        author = Author(UserId(getString(USER_ID))),
        date = Date(getLong(TIMESTAMP)),
        formName = getString(FORM_NAME),
        formId = FormId(getString(FORM_ID)),
        formVersionId = FormVersionId(getString(FORM_VERSION_ID)),
        submissionId = FormSubmissionId(getString(SUBMISSION_ID)),
        status = getInt(STATUS).toFormStatus()
    )

/**
 * Decodes the stored code: 0 and 1 map to their statuses, and any other value, including the -1
 * written for Unrecognized, becomes Unrecognized, so an unknown code such as 2 reads back without
 * failing.
 */
private fun Int.toFormStatus() = when (this) {
    0 -> FormStatus.NotStarted
    1 -> FormStatus.Submitted
    else -> FormStatus.Unrecognized
}

/**
 * Inverse of toFormStatus. This when has no else branch, so a new FormStatus fails to compile here
 * until it gets a code, and that code must also be added to toFormStatus or it reads back as
 * Unrecognized.
 */
private fun FormStatus.toDatabaseValue(): Int = when (this) {
    FormStatus.NotStarted -> 0
    FormStatus.Submitted -> 1
    FormStatus.Unrecognized -> -1
}

/**
 * Fills every column of AuthenticatedFormTable. Because welnemexId is unique, a second insert with
 * the same elementId conflicts with the first row.
 */
fun AuthenticatedForm.toContentValues() = DatabaseColumnContentValues().apply {
    // The label picks the form being mapped, since inside apply the bare this is the content
    // values object.
    put(WELNEMEX_ID, this@toContentValues.elementId.id)
    put(CONVERSATION_ID, this@toContentValues.conversationId.id)
    put(USER_ID, author.userId.id)
    put(TIMESTAMP, this@toContentValues.date.time)
    put(FORM_NAME, formName)
    put(FORM_ID, formId.id)
    put(FORM_VERSION_ID, formVersionId.id)
    put(SUBMISSION_ID, submissionId.id)
    put(STATUS, status.toDatabaseValue())
}
