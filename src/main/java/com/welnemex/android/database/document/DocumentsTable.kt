/*
 * Defines the documents table, seven columns with documentId unique. The schema change spans two
 * upgrade versions: at 184 the new table is created beside the old one, and at 187 the old table
 * is dropped and the new one renamed into place. No rows are copied from the old table by this
 * code.
 */
package com.welnemex.android.database.document

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration.UNIQUE
import com.welnemex.android.database.framework.column.DatabaseColumnType.INTEGER
import com.welnemex.android.database.framework.column.DatabaseColumnType.STRING
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DocumentsTable @Inject constructor(
    schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {

    companion object {
        /**
         * UNIQUE here matches "not null unique" in the CREATE statement, so two rows cannot share
         * a documentId.
         */
        val DOCUMENT_ID = DatabaseColumn("documentId", STRING, UNIQUE)
        val ACCOUNT_IDS = DatabaseColumn("accountIds", STRING)
        val DOCUMENT_TYPE = DatabaseColumn("documentType", INTEGER)
        val TITLE = DatabaseColumn("title", STRING)
        val DESCRIPTION = DatabaseColumn("description", STRING)
        val DATE = DatabaseColumn("date", STRING)
        val FILENAME = DatabaseColumn("filename", STRING)
    }

    override fun getColumns() = arrayOf(DOCUMENT_ID, ACCOUNT_IDS, DOCUMENT_TYPE, TITLE, DESCRIPTION, DATE, FILENAME)

    override fun getName() = "documents"

    // Builds the new table as documentsV2 first, then swaps it in under the final name
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            184 -> {
                database.execSQL("DROP TABLE IF EXISTS documentsV2")
                // Column names and order must match getColumns and the keys DocumentMapper writes.
                database.execSQL("CREATE TABLE documentsV2 (documentId text not null unique, accountIds text, documentType integer, title text, description text, date text, filename text)")
            }
            // Depends on version 184 having created documentsV2; without it the rename fails.
            // Dropping first frees the name documents for the rename.
            187 -> {
                database.execSQL("DROP TABLE IF EXISTS documents")
                database.execSQL("ALTER TABLE documentsV2 RENAME TO documents")
            }
        }
    }
}
