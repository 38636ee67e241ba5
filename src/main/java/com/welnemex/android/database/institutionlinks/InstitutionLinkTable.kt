/*
 * Defines the institutionLink table for the database framework: its name, its columns and the
 * schema steps that build it. upgradeDatabase runs one step per version number, so the table is
 * created at 51, deduplicated and given a unique id index at 130, and gains accountIds at 146.
 */
package com.welnemex.android.database.institutionlinks

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InstitutionLinkTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override fun getName(): String = InstitutionLinkTable.TABLE_NAME

    override fun getColumns(): Array<DatabaseColumn> = arrayOf(
            ID, TYPE, TITLE, DESCRIPTION, ACCOUNT_IDS, LAST_UPDATED
        )

    /**
     * Other version numbers leave this table alone. The table created at 51 has no accountIds
     * column, so the current schema needs all three steps in this order.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            51 -> createTable(database)
            130 -> addUniqueIdIndex(database)
            146 -> addAccountIdsColumn(database)
        }
    }

    private fun createTable(db: AndroidDatabase) {
        // Dropping first lets the create succeed over an existing table of this name, though its
        // rows are lost.
        db.execSQL("DROP TABLE IF EXISTS institutionLink")
        db.execSQL("CREATE TABLE institutionLink (id text, type integer, title text, description text, lastUpdated integer)")
    }

    private fun addUniqueIdIndex(db: AndroidDatabase) {
        db.execSQL("DELETE FROM institutionLink WHERE id IS NULL")
        // Both deletes must run before the index is built, or CREATE UNIQUE INDEX fails on
        // repeated ids. Only the lowest rowid per id survives: rows 3 and 7 sharing id "a" leave
        // just row 3.
        db.execSQL("DELETE FROM institutionLink WHERE rowid NOT IN (SELECT MIN(rowid) FROM institutionLink GROUP BY id)")
        db.execSQL("CREATE UNIQUE INDEX institutionLink_id_index ON institutionLink(id)")
    }

    private fun addAccountIdsColumn(db: AndroidDatabase) {
        addColumn(db, DatabaseColumn("accountIds", DatabaseColumnType.STRING))
    }

    companion object {
        val TABLE_NAME = "institutionLink"

        /**
         * Marked UNIQUE, like the index that addUniqueIdIndex builds on id.
         */
        val ID: DatabaseColumn
                = DatabaseColumn(
            "id",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )
        val TYPE: DatabaseColumn
                = DatabaseColumn("type", DatabaseColumnType.INTEGER)
        val TITLE: DatabaseColumn
                = DatabaseColumn("title", DatabaseColumnType.STRING)
        val DESCRIPTION: DatabaseColumn
                = DatabaseColumn("description", DatabaseColumnType.STRING)
        val ACCOUNT_IDS: DatabaseColumn
                = DatabaseColumn("accountIds", DatabaseColumnType.STRING, "")
        val LAST_UPDATED: DatabaseColumn
                = DatabaseColumn("lastUpdated", DatabaseColumnType.INTEGER)
    }

}
