/*
 * Stores and reads authenticated forms and their submissions, which sit in two parallel tables and
 * are both keyed by WELNEMEX_ID. Single-item lookups run synchronously and return an Option. List
 * reads run their query inside the owning table's flowingRead block and are returned as a Flow of
 * lists. Saves upsert one row inside a transaction, and deletion exists only for forms. Every call
 * fetches the database from the manager through the getter rather than holding a reference.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import kotlinx.coroutines.flow.Flow

/**
 * Deprecated. This DAO will be replaced with Room.  Do not use [AuthenticatedFormsDao] directly in the use cases,
 * instead use the abstraction [AuthenticatedFormsDataSource].
 */
@Deprecated("This DAO will be replaced with Room, do not use AuthenticatedFormsDao directly in the use cases, instead use the abstraction AuthenticatedFormsDataSource", ReplaceWith("AuthenticatedFormsDataSource"))
class AuthenticatedFormsDao(
    private val databaseManager: AndroidDatabaseManager,
    private val authenticatedFormTable: AuthenticatedFormTable,
    private val authenticatedFormSubmissionTable: AuthenticatedFormSubmissionTable
) {

    /**
     * The getter calls databaseManager.getDatabase() on every access, so each query or transaction
     * step goes through the manager again.
     */
    private val database: AndroidDatabase
        get() = databaseManager.getDatabase()

    /**
     * Looks up the single form whose WELNEMEX_ID equals elementId. No match gives an empty Option,
     * and a duplicate id throws IllegalStateException.
     */
    fun getAuthenticatedFormSync(elementId: String): Option<AuthenticatedForm> {
        var authenticatedForm: AuthenticatedForm? = null
        database.query(
            AuthenticatedFormTable.NAME,
            AuthenticatedFormTable.COLUMNS,
            "${AuthenticatedFormTable.WELNEMEX_ID} == ?",
            arrayOf(elementId),
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // count is the total number of matching rows, not the cursor position, so with
                    // two matches this throws on the first pass before any row is converted.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    } else {
                        authenticatedForm = cursor.toAuthenticatedForm()
                    }
                } while (cursor.moveToNext())
            }
        }

        // If the cursor was empty, the variable is still null and becomes an empty Option.
        return Option.fromNullable(authenticatedForm)
    }

    /**
     * Passes no orderBy, so rows come back in whatever order the query yields, and a conversation
     * with no forms produces an empty list.
     */
    fun getAuthenticatedForms(conversationId: String): Flow<List<AuthenticatedForm>> =
        authenticatedFormTable.flowingRead {
            // The list is created inside the flowingRead block, so each run of the block starts
            // empty instead of adding to a previous result.
            val authenticatedForms = mutableListOf<AuthenticatedForm>()
            database.query(
                AuthenticatedFormTable.NAME,
                AuthenticatedFormTable.COLUMNS,
                "${AuthenticatedFormTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    // The do-while is entered only after moveToFirst succeeds, so an empty result
                    // never converts a row from an invalid cursor position.
                    do {
                        authenticatedForms.add(cursor.toAuthenticatedForm())
                    } while (cursor.moveToNext())
                }
            }

            // toList copies the rows into a read-only list, so the mutable builder does not escape
            // the block.
            authenticatedForms.toList()
        }

    /**
     * Has no selection, so it reads forms from every conversation, newest TIMESTAMP first.
     */
    fun getAuthenticatedFormsOrderedByTimestamp(): Flow<List<AuthenticatedForm>> =
        authenticatedFormTable.flowingRead {
            val authenticatedForms = mutableListOf<AuthenticatedForm>()
            database.query(
                AuthenticatedFormTable.NAME,
                AuthenticatedFormTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${AuthenticatedFormTable.TIMESTAMP} DESC"
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        authenticatedForms.add(cursor.toAuthenticatedForm())
                    } while (cursor.moveToNext())
                }
            }

            authenticatedForms.toList()
        }

    fun save(authenticatedForm: AuthenticatedForm) = try {
        // updateOrInsert runs inside a transaction keyed on WELNEMEX_ID, so each element id maps to
        // at most one row written by this method.
        database.beginTransaction()
        database.updateOrInsert(
            AuthenticatedFormTable.NAME,
            authenticatedForm.toContentValues(),
            "${AuthenticatedFormTable.WELNEMEX_ID} == ?",
            arrayOf(authenticatedForm.elementId.id)
        )
        // This runs only if updateOrInsert returned normally; if updateOrInsert throws, the
        // finally block ends the transaction without it being marked successful.
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }

    /**
     * Runs outside a transaction and removes every form row whose WELNEMEX_ID matches. The
     * submission table is not touched here.
     */
    fun deleteAuthenticatedForm(elementId: String) {
        database.delete(
            AuthenticatedFormTable.NAME,
            "${AuthenticatedFormTable.WELNEMEX_ID} == ?",
            arrayOf(elementId)
        )
    }

    /**
     * Follows the same contract as the form lookup but reads the submission table: no match gives
     * an empty Option, and two or more matches throw.
     */
    fun getAuthenticatedFormSubmissionSync(elementId: String): Option<AuthenticatedFormSubmission> {
        var authenticatedFormSubmission: AuthenticatedFormSubmission? = null
        database.query(
            AuthenticatedFormSubmissionTable.NAME,
            AuthenticatedFormSubmissionTable.COLUMNS,
            "${AuthenticatedFormSubmissionTable.WELNEMEX_ID} == ?",
            arrayOf(elementId),
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // As in the form lookup, a result of three rows fails here on the first
                    // iteration, because count already reports 3.
                    if (cursor.count > 1) {
                        throw IllegalStateException("Cannot convert multiple rows to single item.")
                    } else {
                        authenticatedFormSubmission = cursor.toAuthenticatedFormSubmission()
                    }
                } while (cursor.moveToNext())
            }
        }

        return Option.fromNullable(authenticatedFormSubmission)
    }

    /**
     * Lists the submissions of one conversation in unspecified order, using the submission table's
     * flowingRead rather than the form table's.
     */
    fun getAuthenticatedFormSubmissions(conversationId: String): Flow<List<AuthenticatedFormSubmission>> =
        authenticatedFormSubmissionTable.flowingRead {
            val authenticatedFormSubmissions = mutableListOf<AuthenticatedFormSubmission>()
            database.query(
                AuthenticatedFormSubmissionTable.NAME,
                AuthenticatedFormSubmissionTable.COLUMNS,
                "${AuthenticatedFormSubmissionTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        authenticatedFormSubmissions.add(cursor.toAuthenticatedFormSubmission())
                    } while (cursor.moveToNext())
                }
            }
            authenticatedFormSubmissions.toList()
        }

    /**
     * Reads submissions from every conversation, sorted by TIMESTAMP descending.
     */
    fun getAuthenticatedFormSubmissionsOrderedByTimestamp(): Flow<List<AuthenticatedFormSubmission>> =
        authenticatedFormSubmissionTable.flowingRead {
            val authenticatedFormSubmissions = mutableListOf<AuthenticatedFormSubmission>()
            database.query(
                AuthenticatedFormSubmissionTable.NAME,
                AuthenticatedFormSubmissionTable.COLUMNS,
                null,
                null,
                null,
                null,
                "${AuthenticatedFormSubmissionTable.TIMESTAMP} DESC"
            ).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        authenticatedFormSubmissions.add(cursor.toAuthenticatedFormSubmission())
                    } while (cursor.moveToNext())
                }
            }

            authenticatedFormSubmissions.toList()
        }

    fun save(authenticatedFormSubmission: AuthenticatedFormSubmission) = try {
        // Same pattern as the form save: the upsert is keyed on WELNEMEX_ID, and the transaction
        // always ends in the finally block.
        database.beginTransaction()
        // The selection value is elementId.id, the same key that
        // getAuthenticatedFormSubmissionSync queries by.
        database.updateOrInsert(
            AuthenticatedFormSubmissionTable.NAME,
            authenticatedFormSubmission.toContentValues(),
            "${AuthenticatedFormSubmissionTable.WELNEMEX_ID} == ?",
            arrayOf(authenticatedFormSubmission.elementId.id)
        )
        database.setTransactionSuccessful()
    } finally {
        // endTransaction always runs, even when updateOrInsert throws.
        database.endTransaction()
    }
}
