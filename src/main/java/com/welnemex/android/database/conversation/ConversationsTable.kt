/*
 * Defines the conversations table: its column set, which ConversationsDao uses as the projection
 * for every query, and the schema step run for each upgrade version. Only welnemexId has the
 * UNIQUE configuration, and the DAO's single-row lookups and id-keyed saves match on that column.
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
class ConversationsTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    companion object {
        val NAME = "conversations"
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val DRAFT_MESSAGE = DatabaseColumn("draftMessage", DatabaseColumnType.STRING)
        val DRAFT_TIMESTAMP = DatabaseColumn("draftTimestamp", DatabaseColumnType.INTEGER)
        val UNREAD_COUNT = DatabaseColumn("unreadCount", DatabaseColumnType.INTEGER)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val LAST_READ_TIME = DatabaseColumn("lastReadTime", DatabaseColumnType.INTEGER)
        val IS_PENDING_READ_MARKER_SYNC = DatabaseColumn("isPendingReadMarkerSync", DatabaseColumnType.INTEGER)
        val STARTED_BY = DatabaseColumn("startedBy", DatabaseColumnType.STRING) // added in 156

        /**
         * This array is the projection in every ConversationsDao query and is also what getColumns
         * returns.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID, DRAFT_MESSAGE, DRAFT_TIMESTAMP, UNREAD_COUNT, STATUS, LAST_READ_TIME,
            IS_PENDING_READ_MARKER_SYNC, STARTED_BY
        )
    }

    override fun getName(): String = NAME

    override fun getColumns(): Array<DatabaseColumn> = COLUMNS

    /**
     * Applies the step for a single target version, and any version not listed leaves this table
     * untouched.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // Versions 78 and 95 both drop and recreate the table, so every stored conversation is
            // discarded at those steps. Version 95 replaces the ON CONFLICT REPLACE constraint
            // with a not-null unique welnemexId and adds lastReadTime and isPendingReadMarkerSync.
            78 -> {
                database.execSQL("DROP TABLE IF EXISTS conversations")
                database.execSQL(
                    "CREATE TABLE conversations " +
                        "(welnemexId text, type integer, draftMessage text, draftTimestamp integer, unreadCount integer, status integer, " +
                        "UNIQUE (welnemexId) ON CONFLICT REPLACE)"
                )
            }
            95 -> {
                database.execSQL("DROP TABLE IF EXISTS conversations")
                database.execSQL(
                    "CREATE TABLE conversations " +
                        "(welnemexId text not null unique, draftMessage text, draftTimestamp integer, unreadCount integer, status integer, " +
                        "lastReadTime integer, isPendingReadMarkerSync integer)"
                )
            }
            // Adds the column to the existing table instead of recreating it, so rows already
            // stored are kept.
            156 -> addColumn(database, DatabaseColumn("startedBy", DatabaseColumnType.STRING))
        }
    }

}
