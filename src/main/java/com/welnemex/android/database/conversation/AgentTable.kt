/*
 * Describes the agents table for the database framework: its name, its column definitions and the
 * SQL that recreates it at given schema versions. It is a singleton built through injection, and
 * it passes the SchedulerProvider on to DatabaseTable. The getName and getColumns overrides expose
 * the companion values to that base class. AgentDao and the mappers use the same companion
 * columns, so renaming a column here changes both the queries and the content values.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType.INTEGER
import com.welnemex.android.database.framework.column.DatabaseColumnType.STRING
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AgentTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {
    companion object {
        val NAME = "agents"
        /**
         * The key column and the only one marked UNIQUE; AgentDao selects and saves agents by it.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", STRING, DatabaseColumnConfiguration.UNIQUE)
        val FIRST_NAME = DatabaseColumn("firstName", STRING)
        val LAST_NAME = DatabaseColumn("lastName", STRING)
        val PHOTO_URL = DatabaseColumn("photoUrl", STRING)
        val BIO = DatabaseColumn("bio", STRING)
        val LOCATION = DatabaseColumn("location", STRING)
        val LAST_UPDATED = DatabaseColumn("lastUpdated", INTEGER)

        /**
         * The projection AgentDao passes to every agent query; toAgent also reads its columns
         * through these definitions.
         */
        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            FIRST_NAME,
            LAST_NAME,
            PHOTO_URL,
            BIO,
            LOCATION,
            LAST_UPDATED
        )
    }

    override fun getName() = NAME

    override fun getColumns() = COLUMNS

    /**
     * Only versions 78 and 95 change this table, and any other newVersion leaves it untouched.
     * Both branches drop the table first, so stored agents are lost and must be saved again.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            // This schema has no lastUpdated column, and a repeated welnemexId replaces the old
            // row through ON CONFLICT REPLACE.
            78 -> {
                database.execSQL("DROP TABLE IF EXISTS agents")
                database.execSQL(
                    "CREATE TABLE agents (" +
                            "welnemexId text" +
                            ", firstName text" +
                            ", lastName text" +
                            ", photoUrl text" +
                            ", bio text" +
                            ", location text" +
                            ", UNIQUE (welnemexId) ON CONFLICT REPLACE" +
                            ")"
                )
            }
            // Unlike the version 78 schema, this one has no ON CONFLICT REPLACE, so a plain
            // duplicate insert fails. saveAgent goes through updateOrInsert selected by welnemexId.
            95 -> {
                database.execSQL("DROP TABLE IF EXISTS agents")
                // welnemexId is now not null as well as unique, and lastUpdated holds the value
                // that toContentValues writes from the pair's second element.
                database.execSQL(
                    "CREATE TABLE agents (" +
                            "welnemexId text not null unique" +
                            ", firstName text" +
                            ", lastName text" +
                            ", photoUrl text" +
                            ", bio text" +
                            ", location text" +
                            ", lastUpdated integer" +
                            ")"
                )
            }
        }
    }
}
