/*
 * Describes the columns of the messages table and migrates its stored rows when the schema version
 * changes. getName and getColumns override DatabaseTable to supply the table name and column list.
 * upgradeDatabase receives a version number and runs the column or row changes for that one
 * version. The version 16 and 130 steps each need a column or index to be added or dropped before
 * rows are rewritten.
 */
package com.welnemex.android.database.message

import android.content.ContentValues
import android.database.Cursor
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MessageTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override fun getName(): String = TABLE_NAME

    override fun getColumns(): Array<DatabaseColumn> = arrayOf(
            WELNEMEX_ID,
            DATE,
            HTML,
            TITLE,
            DESCRIPTION,
            READ,
            ORIGINALLY_READ_AT,
            SYNC_STATUS,
            SYNC_TIMESTAMP
        )

    /**
     * Matches newVersion exactly, so each branch runs only for its own version and any other
     * number does nothing. A database several versions behind gets every step only if this is
     * called once per version in between.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            16 -> {
                // The column is added before the backfill because upgradeToVersion16 writes
                // originallyReadAt, and that update would fail on a missing column.
                addColumn(database, ORIGINALLY_READ_AT)
                upgradeToVersion16(database)
            }
            25 -> {
                // Only NULL cells change: an html of NULL becomes "", while existing text is left
                // as is.
                replaceNullWithEmptyStringForColumn(database, HTML.columnName)
                replaceNullWithEmptyStringForColumn(database, DESCRIPTION.columnName)
            }
            93 -> {
                deletePlaceHolders(database)
            }
            130 -> {
                // Added a UNIQUE constraint onto the welnemexId column. Old databases have
                // a non-unique index which needs to be upgraded to a unique index.
                upgradeWelnemexIdIndexToBeUnique(database)
            }
            136 -> {
                addColumn(database, SYNC_STATUS)
                addColumn(database, SYNC_TIMESTAMP)
            }
        }
    }

    /**
     * Every row whose title is NULL is deleted, whatever its other columns hold.
     */
    private fun deletePlaceHolders(database: AndroidDatabase) {
        val selection = TITLE.columnName + " IS NULL"
        database.delete(TABLE_NAME, selection, null)
    }

    private fun replaceNullWithEmptyStringForColumn(database: AndroidDatabase, column: String) {
        val values = ContentValues()
        values.put(column, "")
        val selection = "$column IS NULL"
        database.update(TABLE_NAME, values, selection, null)
    }

    private fun upgradeToVersion16(database: AndroidDatabase) {
        // "*" as the only projection returns every column, so the cursor holds _id, read and date
        // for each row.
        val query = "*"
        val cursor =
            database.query(TABLE_NAME, arrayOf(query), null, null, null, null, null)
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    val read =
                        cursor.getInt(cursor.getColumnIndex(READ.columnName)) == 1
                    if (read) {
                        populateReadAtColumn(cursor, database)
                    }
                } while (cursor.moveToNext())
            }
        }
    }

    private fun populateReadAtColumn(cursor: Cursor, database: AndroidDatabase) {
        // originallyReadAt is backfilled with the message's own date, so a message dated 1700 gets
        // originallyReadAt 1700.
        val date =
            cursor.getLong(cursor.getColumnIndex(DATE.columnName))
        val values = DatabaseColumnContentValues()
        values.put(ORIGINALLY_READ_AT.columnName, date)
        val rowId = cursor.getLong(cursor.getColumnIndex("_id"))
        // A zero _id is taken as no usable row id, and that row gets no update.
        if (rowId != 0L) {
            val whereClause = "_id = ?"
            val whereArgs =
                arrayOf(rowId.toString())
            database.update(TABLE_NAME, values, whereClause, whereArgs)
        }
    }

    /**
     * Order matters. NULL welnemexIds are removed first, because a unique index still allows many
     * NULLs. Then duplicates are removed, keeping the lowest rowid per welnemexId: rows 4, 7 and 9
     * sharing one welnemexId leave only row 4. Only then is the unique index created, since its
     * creation fails while duplicates remain.
     */
    private fun upgradeWelnemexIdIndexToBeUnique(database: AndroidDatabase) {
        database.delete(TABLE_NAME, "welnemexId IS NULL", null)
        // The old index is dropped first so its name is free for the unique index created once
        // duplicates are gone.
        database.execSQL("DROP INDEX messages_welnemexId_index")
        database.execSQL("DELETE FROM messages WHERE rowid NOT IN (SELECT MIN(rowid) FROM messages GROUP BY welnemexId)")
        database.execSQL("CREATE UNIQUE INDEX messages_welnemexId_index ON messages(welnemexId)")
    }

    companion object {
        const val TABLE_NAME = "messages"
        /**
         * UNIQUE here matches the unique index that the version 130 step builds for databases
         * created earlier.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val DATE =
            DatabaseColumn("date", DatabaseColumnType.INTEGER)
        val HTML = DatabaseColumn("html", DatabaseColumnType.STRING)
        val TITLE =
            DatabaseColumn("title", DatabaseColumnType.STRING)
        val DESCRIPTION =
            DatabaseColumn("description", DatabaseColumnType.STRING)
        val READ =
            DatabaseColumn("read", DatabaseColumnType.INTEGER, "0")
        /**
         * The default is Integer.MIN_VALUE, -2147483648; the version 16 backfill overwrites it
         * only for rows already read then.
         */
        val ORIGINALLY_READ_AT =
            DatabaseColumn("originallyReadAt", DatabaseColumnType.INTEGER, Integer.MIN_VALUE.toString())
        val SYNC_STATUS =
            DatabaseColumn("syncStatus", DatabaseColumnType.INTEGER, "0")
        /**
         * Both sync columns default to 0 and are added by the version 136 step; this one is stored
         * as syncStatusTimestamp.
         */
        val SYNC_TIMESTAMP =
            DatabaseColumn("syncStatusTimestamp", DatabaseColumnType.INTEGER, "0")
    }
}
