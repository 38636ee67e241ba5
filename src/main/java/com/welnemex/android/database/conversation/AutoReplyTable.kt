/*
 * Defines the autoreply table: its name, its five columns with welnemexId marked unique, and the
 * schema step that builds it. AutoReplyDao and the cursor converters use the companion constants,
 * so the column names here must match the CREATE statement.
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
class AutoReplyTable @Inject constructor(schedulerProvider: SchedulerProvider) :
        DatabaseTable(schedulerProvider) {

    companion object {
        const val NAME = "autoreply"
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        val TEXT = DatabaseColumn("textstring", DatabaseColumnType.STRING)
        val ENTERPRISE = DatabaseColumn("isEnterpriseParticipant", DatabaseColumnType.INTEGER)
        /**
         * Also used as the query projection, so its order is the order of columns in each cursor
         * the DAO reads.
         */
        val COLUMNS = listOf(WELNEMEX_ID, CONVERSATION_ID, TIMESTAMP, TEXT, ENTERPRISE).toTypedArray()
    }

    override fun getName(): String = NAME

    override fun getColumns() = COLUMNS

    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        // Only version 190 does anything: it drops any existing table, discarding its rows, and
        // recreates it. Other versions leave the table as is.
        when (newVersion) {
            190 -> {
                database.execSQL("DROP TABLE IF EXISTS $NAME")
                database.execSQL("CREATE TABLE autoreply (welnemexId text not null unique, conversationId text, timestamp integer, textstring text, isEnterpriseParticipant integer)")
            }
        }
    }
}
