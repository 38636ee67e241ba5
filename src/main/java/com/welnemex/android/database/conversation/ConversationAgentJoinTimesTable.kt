/*
 * Defines the conversationAgentJoinTimes table, which keeps one join time per pair of agent and
 * conversation. Its two id columns are declared as foreign columns that point at the agent and
 * conversation tables. The table constraint replaces the older row when the same pair is inserted
 * again.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.column.DatabaseForeignColumn
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversationAgentJoinTimesTable @Inject constructor(
    schedulerProvider: SchedulerProvider,
) : DatabaseTable(schedulerProvider) {

    override fun getName() = NAME
    override fun getColumns() = COLUMNS
    /**
     * With ON CONFLICT REPLACE, inserting agent a1 in conversation c1 at joinTime 10 and then
     * again at 20 leaves a single row holding 20.
     */
    override fun getConstraints() = arrayOf(
        "UNIQUE ($AGENT_ID, $CONVERSATION_ID) ON CONFLICT REPLACE"
    )

    /**
     * Versions 78 and 95 run the same drop and recreate, which discards existing rows; every other
     * version does nothing.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
        when (newVersion) {
            95 -> {
                database.apply {
                    execSQL("DROP TABLE IF EXISTS conversationAgentJoinTimes")
                    // This DDL also creates an introduced integer column, which COLUMNS does not
                    // list.
                    execSQL("CREATE TABLE conversationAgentJoinTimes (agentId text, conversationId text, joinTime integer, introduced integer, UNIQUE (agentId, conversationId) ON CONFLICT REPLACE)")
                }
            }

            78 -> {
                database.apply {
                    execSQL("DROP TABLE IF EXISTS conversationAgentJoinTimes")
                    execSQL("CREATE TABLE conversationAgentJoinTimes (agentId text, conversationId text, joinTime integer, introduced integer, UNIQUE (agentId, conversationId) ON CONFLICT REPLACE)")
                }
            }
        }
    }

    companion object {
        val NAME = "conversationAgentJoinTimes"

        /**
         * Points at AgentTable's welnemexId. conversationId below points at ConversationsTable's
         * welnemexId.
         */
        val AGENT_ID = DatabaseForeignColumn("agentId", DatabaseColumnType.STRING, AgentTable.NAME, AgentTable.WELNEMEX_ID.columnName)
        val CONVERSATION_ID = DatabaseForeignColumn("conversationId", DatabaseColumnType.STRING, ConversationsTable.NAME, ConversationsTable.WELNEMEX_ID.columnName)
        val JOIN_TIME = DatabaseColumn("joinTime", DatabaseColumnType.INTEGER)

        /**
         * Typed as DatabaseColumn so the two foreign columns and the plain join-time column fit in
         * one array.
         */
        val COLUMNS = arrayOf<DatabaseColumn>(
            AGENT_ID, CONVERSATION_ID, JOIN_TIME
        )
    }
}
