/*
 * Converts between rows of the authenticatedFormSubmissions table and AuthenticatedFormSubmission
 * models. The cursor reader and toContentValues cover the same eight columns, with no status
 * column, so a field added to one must also be added to the other and to the table's column list.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable.Companion.WELNEMEX_ID
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable.Companion.CONVERSATION_ID
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable.Companion.FORM_ID
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable.Companion.FORM_NAME
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable.Companion.FORM_VERSION_ID
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable.Companion.SUBMISSION_ID
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable.Companion.TIMESTAMP
import com.welnemex.android.database.conversation.AuthenticatedFormSubmissionTable.Companion.USER_ID
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.model.FormId
import com.welnemex.conversations.authenticatedForms.model.FormSubmissionId
import com.welnemex.conversations.authenticatedForms.model.FormVersionId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

/**
 * Reads the row the cursor is currently on; TIMESTAMP holds epoch milliseconds and becomes a Date
 * equal to the one toContentValues wrote from Date.time.
 */
fun Cursor.toAuthenticatedFormSubmission(): AuthenticatedFormSubmission =
    AuthenticatedFormSubmission(
        conversationId = ConversationId(getString(CONVERSATION_ID)),
        elementId = AuthenticatedFormElementId(getString(WELNEMEX_ID)),
        author = Author(UserId(getString(USER_ID))),
        date = Date(getLong(TIMESTAMP)),
        formName = getString(FORM_NAME),
        formId = FormId(getString(FORM_ID)),
        formVersionId = FormVersionId(getString(FORM_VERSION_ID)),
        submissionId = FormSubmissionId(getString(SUBMISSION_ID))
    )

/**
 * Produces values for all eight columns of the submissions table, so a stored submission reads
 * back field for field.
 */
fun AuthenticatedFormSubmission.toContentValues() = DatabaseColumnContentValues().apply {
    // welnemexId is declared not null unique, so each elementId can be stored only once in this
    // table.
    put(WELNEMEX_ID, this@toContentValues.elementId.id)
    // The label picks the submission receiver, since inside apply the bare this is the content
    // values object.
    put(CONVERSATION_ID, this@toContentValues.conversationId.id)
    put(USER_ID, author.userId.id)
    // Stored as Date.time, milliseconds since the epoch.
    put(TIMESTAMP, this@toContentValues.date.time)
    put(FORM_NAME, formName)
    put(FORM_ID, formId.id)
    put(FORM_VERSION_ID, formVersionId.id)
    put(SUBMISSION_ID, submissionId.id)
}
