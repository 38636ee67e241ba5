/*
 * Defines the authenticatedFormSubmissions table: its name, the column objects the submission
 * mappers read and write by, and the schema step that creates it. The CREATE statement and the
 * companion columns describe the same eight columns, so a change to one must be made to the other.
 * The scheduler provider is only passed on to the DatabaseTable base.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticatedFormSubmissionTable @Inject constructor(
    schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {

    /**
     * Acts only when newVersion is 171; for any other version it does nothing, so a later change
     * to this table needs its own branch.
     */
    public override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // Schema version that (re)creates this table
            171 -> {
                // Dropping first lets the CREATE succeed when the table already exists, but
                // discards every stored submission at this step.
                database.execSQL("DROP TABLE IF EXISTS authenticatedFormSubmissions")
                // Column names here must match the DatabaseColumn names below; the unique
                // welnemexId rejects a second row with the same elementId.
                database.execSQL(
                    "CREATE TABLE authenticatedFormSubmissions (welnemexId text not null unique, " +
                            "conversationId text, userId text, " +
                            "timestamp integer, formName text, " +
                            "formId text, formVersionId text, " +
                            "submissionId text)"
                )
            }
        }
    }

    override fun getName(): String = NAME

    override fun getColumns(): Array<DatabaseColumn> = COLUMNS

    companion object {
        /**
         * Must equal the table name used in the SQL of upgradeDatabase.
         */
        val NAME = "authenticatedFormSubmissions"
        /**
         * UNIQUE here mirrors the not null unique constraint on welnemexId in the CREATE statement.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val USER_ID = DatabaseColumn("userId", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val FORM_NAME = DatabaseColumn("formName", DatabaseColumnType.STRING)
        val FORM_ID = DatabaseColumn("formId", DatabaseColumnType.STRING)
        val FORM_VERSION_ID = DatabaseColumn("formVersionId", DatabaseColumnType.STRING)
        val SUBMISSION_ID = DatabaseColumn("submissionId", DatabaseColumnType.STRING)
        /**
         * Lists all eight columns and no status column, unlike the forms table.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            CONVERSATION_ID,
            USER_ID,
            TIMESTAMP,
            FORM_NAME,
            FORM_ID,
            FORM_VERSION_ID,
            SUBMISSION_ID
        )
    }
}
