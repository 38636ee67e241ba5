/*
 * Defines the authenticatedForms table: its name, the column objects the form mappers read and
 * write by, and the schema step that creates it. It matches the submissions table plus an integer
 * status column. The CREATE statement and the companion columns describe the same nine columns, so
 * a change to one must be made to the other. The scheduler provider is only passed on to the
 * DatabaseTable base.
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
class AuthenticatedFormTable @Inject constructor(
    schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {

    /**
     * Acts only when newVersion is 171; any other version leaves the table as it is, so a later
     * schema change needs its own branch.
     */
    public override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // Schema version that (re)creates this table
            171 -> {
                // Dropping first lets the CREATE succeed on an existing table, but every stored
                // form is lost at this step.
                database.execSQL("DROP TABLE IF EXISTS authenticatedForms")
                // Adds the status integer column that the submissions table lacks; welnemexId
                // being not null unique rejects a repeated elementId.
                database.execSQL(
                    "CREATE TABLE authenticatedForms (welnemexId text not null unique, " +
                            "conversationId text, userId text, " +
                            "timestamp integer, formName text, " +
                            "status integer, " +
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
         * Must equal the table name in the SQL of upgradeDatabase.
         */
        val NAME = "authenticatedForms"
        /**
         * Matches the not null unique constraint on welnemexId. A duplicate elementId conflicts on
         * insert.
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
         * Holds the codes written by the mappers: 0 for NotStarted, 1 for Submitted, -1 for
         * Unrecognized.
         */
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            CONVERSATION_ID,
            USER_ID,
            TIMESTAMP,
            FORM_NAME,
            FORM_ID,
            FORM_VERSION_ID,
            SUBMISSION_ID,
            STATUS
        )
    }
}
