/*
 * Describes the attachments table for the database framework: its name, its column definitions and
 * the SQL run on upgrade. AttachmentDao and the mappers use the companion's NAME, column constants
 * and COLUMNS projection. The DatabaseTable base class receives the same values through getName
 * and getColumns.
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
class AttachmentTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {
    override fun getName(): String = NAME

    override fun getColumns(): Array<DatabaseColumn> =
        COLUMNS

    // Database versions 95 and 100 recreate the table with their schema
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // This drops any existing table, discarding stored rows, then recreates it without height
        // and width. Any newVersion other than 95 or 100 leaves the table untouched.
        if (newVersion == 95) {
            database.execSQL("DROP TABLE IF EXISTS attachments")
            // The table and column names are written here as literals and must match NAME and the
            // DatabaseColumn names below, or the DAO queries would name columns that don't exist.
            database.execSQL("CREATE TABLE attachments (welnemexId text not null unique, conversationId text, userId text, filename text, timestamp integer, fileSizeInBytes integer, status integer, mimeType text, isOutgoing integer)")
        }
        // This is also a drop and recreate, and its schema adds the height and width columns that
        // toAttachment reads.
        if (newVersion == 100) {
            database.execSQL("DROP TABLE IF EXISTS attachments")
            database.execSQL("CREATE TABLE attachments (welnemexId text not null unique, conversationId text, userId text, filename text, timestamp integer, fileSizeInBytes integer, status integer, mimeType text, isOutgoing integer, height integer, width integer)")
        }
    }

    companion object {
        val NAME = "attachments"

        /**
         * The unique constraint on welnemexId lets getAttachmentSync expect at most one row and
         * saveAttachment key its update on this column.
         */
        val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )
        val CONVERSATION_ID =
            DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val USER_ID = DatabaseColumn("userId", DatabaseColumnType.STRING)
        val FILENAME = DatabaseColumn("filename", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val FILE_SIZE_IN_BYTES =
            DatabaseColumn("fileSizeInBytes", DatabaseColumnType.INTEGER)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val MIME_TYPE = DatabaseColumn("mimeType", DatabaseColumnType.STRING)
        val IS_OUTGOING = DatabaseColumn("isOutgoing", DatabaseColumnType.INTEGER)
        val HEIGHT = DatabaseColumn("height", DatabaseColumnType.INTEGER)
        val WIDTH = DatabaseColumn("width", DatabaseColumnType.INTEGER)

        /**
         * COLUMNS is the projection for all three DAO queries, so a column left out here would not
         * be in the cursor the mappers read from.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            CONVERSATION_ID,
            USER_ID,
            FILENAME,
            TIMESTAMP,
            FILE_SIZE_IN_BYTES,
            STATUS,
            MIME_TYPE,
            IS_OUTGOING,
            HEIGHT,
            WIDTH,
        )
    }
}
