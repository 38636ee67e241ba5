/*
 * Reads and writes agent authors and their per-conversation join times through the database that
 * AndroidDatabaseManager exposes. Synchronous queries map each cursor row with the mapper
 * extensions toAgent and toConversationAgentInfo. Each Flowable reader wraps such a query in
 * observingRead on the table it reads, either agentTable or conversationAgentJoinTimesTable.
 * Writes go through updateOrInsert with a selection on the row's key columns, and
 * saveConversationAgentInfos groups many of those writes in one transaction. An agent travels as a
 * Pair of its Author and its lastUpdated value.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.conversations.author.model.Author
import io.reactivex.Flowable
import kotlin.Deprecated

@Deprecated(
    message = "This DAO will be replaced with Room, do not use AgentDao directly in the use cases, instead use the abstraction AgentLocalDataSource",
    replaceWith = ReplaceWith("AgentLocalDataSource")
)
class AgentDao(
    private val databaseManager: AndroidDatabaseManager,
    private val agentTable: AgentTable,
    private val conversationAgentJoinTimesTable: ConversationAgentJoinTimesTable
) {
    /**
     * Read from databaseManager on every access rather than stored, so each call uses whatever
     * database the manager holds at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Looks up one agent by welnemexId. No matching row gives an empty Option, one row gives that
     * row mapped, and more than one row throws. In every case use closes the cursor.
     */
    fun getAgentSync(agentId: String): Option<Pair<Author, Long>> =
        database.query(
            AgentTable.NAME,
            AgentTable.COLUMNS,
            "${AgentTable.WELNEMEX_ID} == ?",
            arrayOf(agentId),
            null,
            null,
            null
        ).use {
            var agent: Pair<Author, Long>? = null
            if (it.moveToFirst()) {
                do {
                    // The check runs on the first pass, so with two matching rows it throws before
                    // any row is mapped.
                    if (it.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
                    agent = it.toAgent()
                } while (it.moveToNext())
            }
            agent.toOption()
        }

    /**
     * Runs the same lookup as getAgentSync, wrapped in observingRead on the agent table.
     */
    fun getAgent(agentId: String): Flowable<Option<Pair<Author, Long>>> =
        agentTable.observingRead { getAgentSync(agentId) }

    /**
     * Reads every agent row with no selection, so an empty table yields an empty list.
     */
    fun getAgents(): Flowable<List<Pair<Author, Long>>> =
        agentTable.observingRead {
            val agents = mutableListOf<Pair<Author, Long>>()
            database.query(
                AgentTable.NAME,
                AgentTable.COLUMNS,
                null,
                null,
                null,
                null,
                null
            ).use {
                if (it.moveToFirst()) {
                    do {
                        agents += it.toAgent()
                    } while (it.moveToNext())
                }
            }
            // toList hands out a read-only copy instead of the mutable builder.
            agents.toList()
        }

    /**
     * Selects the join-time rows of one conversation. No ordering is passed, so rows keep whatever
     * order the query returns.
     */
    internal fun getConversationAgentInfo(conversationId: String): Flowable<List<ConversationAgentInfo>> =
        conversationAgentJoinTimesTable.observingRead {
            val agents = mutableListOf<ConversationAgentInfo>()
            database.query(
                ConversationAgentJoinTimesTable.NAME,
                ConversationAgentJoinTimesTable.COLUMNS,
                "${ConversationAgentJoinTimesTable.CONVERSATION_ID} == ?",
                arrayOf(conversationId),
                null,
                null,
                null
            ).use {
                if (it.moveToFirst()) {
                    do {
                        agents += it.toConversationAgentInfo()
                    } while (it.moveToNext())
                }
            }
            agents.toList()
        }

    /**
     * Uses the same mapping as getConversationAgentInfo, but with no selection, so it returns rows
     * from all conversations.
     */
    internal fun getAllAgentInfo(): Flowable<List<ConversationAgentInfo>> =
        conversationAgentJoinTimesTable.observingRead {
            val agentInfoList = mutableListOf<ConversationAgentInfo>()
            database.query(
                ConversationAgentJoinTimesTable.NAME,
                ConversationAgentJoinTimesTable.COLUMNS,
                null,
                null,
                null,
                null,
                null
            ).use {
                if (it.moveToFirst()) {
                    do {
                        agentInfoList += it.toConversationAgentInfo()
                    } while (it.moveToNext())
                }
            }
            agentInfoList.toList()
        }

    /**
     * welnemexId is used as the key, so saving the same userId again replaces that agent's row
     * instead of adding a second one.
     */
    fun saveAgent(agentToLastUpdated: Pair<Author, Long>) {
        database.updateOrInsert(
            AgentTable.NAME,
            agentToLastUpdated.toContentValues(),
            "${AgentTable.WELNEMEX_ID} == ?",
            arrayOf(agentToLastUpdated.first.userId.id)
        )
    }

    /**
     * The selection matches on agentId and conversationId together, so one agent's join times in
     * different conversations are addressed as separate rows.
     */
    internal fun saveConversationAgentInfo(conversationAgentInfo: ConversationAgentInfo) {
        database.updateOrInsert(
            ConversationAgentJoinTimesTable.NAME,
            conversationAgentInfo.toContentValues(),
            "${ConversationAgentJoinTimesTable.AGENT_ID} == ? AND " +
                    "${ConversationAgentJoinTimesTable.CONVERSATION_ID} == ?",
            arrayOf(
                conversationAgentInfo.agentId,
                conversationAgentInfo.conversationId
            )
        )
    }

    internal fun saveConversationAgentInfos(conversationAgentInfos: List<ConversationAgentInfo>) {
        database.apply {
            try {
                // Every save in the loop runs inside this transaction. If any save throws,
                // setTransactionSuccessful is skipped, and endTransaction in finally still closes
                // the transaction without marking it successful. An empty list begins and ends an
                // empty transaction.
                beginTransaction()
                conversationAgentInfos.forEach {
                    saveConversationAgentInfo(it)
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
}
