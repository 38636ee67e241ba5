/*
 * Describes the conversationMessages table to the DatabaseTable framework: its name, its current
 * columns and its schema steps for each version. COLUMNS serves as the projection for every query
 * in ConversationMessagesDao, so it must list only columns that the migrations have created.
 * upgradeDatabase changes the schema only for versions 78, 95, 112 and 169; any other version does
 * nothing.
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
class ConversationMessagesTable @Inject constructor(
    schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {

    override fun getName(): String = NAME

    override fun getColumns(): Array<DatabaseColumn> = COLUMNS

    // Schema migrations keyed by database version
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            78 -> {
                // Dropping the table discards every stored message.
                database.execSQL("DROP TABLE IF EXISTS conversationMessages")
                // ON CONFLICT REPLACE makes a duplicate welnemexId overwrite the older row.
                database.execSQL("CREATE TABLE conversationMessages (welnemexId text, authorId text, timestamp integer, isOutgoing integer, text text, readTime integer, status integer, conversationId text, UNIQUE (welnemexId) ON CONFLICT REPLACE)")
            }
            95 -> {
                // Recreated again, losing stored messages; this schema has no readTime column and
                // no conflict clause on welnemexId.
                database.execSQL("DROP TABLE IF EXISTS conversationMessages")
                // Here the uniqueness of welnemexId has no conflict clause, so inserting a
                // duplicate id is rejected instead of replacing the row.
                database.execSQL("CREATE TABLE conversationMessages (welnemexId text not null unique, authorId text, timestamp integer, isOutgoing integer, text text, status integer, conversationId text)")
            }
            112 -> {
                // This removes messages whose text equals the empty string; rows with NULL text do
                // not match == and are kept.
                database.delete("conversationMessages", "text == ''", null)
            }
            169 -> {
                // The default of "0" gives existing rows a value for the new column.
                addColumn(database, DatabaseColumn("edited", DatabaseColumnType.INTEGER, "0"))
            }
        }
    }

    companion object {
        /**
         * This must match the table name written literally in the SQL above.
         */
        val NAME = "conversationMessages"

        /**
         * The UNIQUE configuration mirrors the unique constraint in the version 95 schema.
         */
        val WELNEMEX_ID =
            DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val AUTHOR_ID = DatabaseColumn("authorId", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val IS_OUTGOING = DatabaseColumn("isOutgoing", DatabaseColumnType.INTEGER)
        val TEXT = DatabaseColumn("text", DatabaseColumnType.STRING)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        /**
         * Unlike the column added in version 169, this declaration carries no default.
         */
        val EDITED = DatabaseColumn("edited", DatabaseColumnType.INTEGER)
        /**
         * Adding an entry here also needs a migration that creates the column, or every query
         * using this projection will fail.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            AUTHOR_ID,
            TIMESTAMP,
            IS_OUTGOING,
            TEXT,
            STATUS,
            CONVERSATION_ID,
            EDITED,
        )
    }
}
