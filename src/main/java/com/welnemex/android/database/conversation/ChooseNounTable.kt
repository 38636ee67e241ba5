/*
 * Defines the chooseNouns table: its name, its column list and the schema steps run on upgrade.
 * The DAO and the mappers share the companion's column objects to build queries and to read or
 * write values.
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
class ChooseNounTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override fun getName() = NAME
    override fun getColumns() = COLUMNS

    /**
     * Only target versions 113 and 114 touch this table; any other newVersion leaves it as it is.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            114,
            113 -> {
                database.apply {
                    // Dropping first discards any rows stored before the upgrade and keeps the
                    // CREATE from failing on an existing table.
                    execSQL("DROP TABLE IF EXISTS chooseNouns")
                    // This DDL must stay in step with COLUMNS. The not null unique constraint on
                    // welnemexId is what the DAO relies on when it expects at most one row per id.
                    execSQL("CREATE TABLE chooseNouns (welnemexId text not null unique, conversationId text, authorId text, timestamp integer, source text, type text, lastUpdated integer)")
                }
            }
        }
    }

    companion object {
        val NAME = "chooseNouns"

        /**
         * Marked UNIQUE in its column configuration, matching the unique constraint in the DDL
         * above.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val AUTHOR_ID = DatabaseColumn("authorId", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val SOURCE = DatabaseColumn("source", DatabaseColumnType.STRING)
        val TYPE = DatabaseColumn("type", DatabaseColumnType.STRING)
        val LAST_UPDATED = DatabaseColumn("lastUpdated", DatabaseColumnType.INTEGER)

        /**
         * Follows the DDL order with seven columns; the last one, lastUpdated, is not set by
         * toContentValues.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID, CONVERSATION_ID, AUTHOR_ID, TIMESTAMP, SOURCE, TYPE, LAST_UPDATED
        )
    }
}
