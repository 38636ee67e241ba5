/*
 * Wraps a ChooseNounDataSource and, on list reads, replaces each record's author with the agent
 * stored under that author's user id. Flow reads run hydrate on every emitted list, so each
 * emission costs one agent lookup per record. The single-record read, saves and deletes go
 * straight to the data source without hydration.
 */
package com.welnemex.conversations.choosenoun.persistence

import arrow.core.getOrElse
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ChooseNounRepository(
    private val agentRepository: AgentRepository,
    private val chooseNounDataSource: ChooseNounDataSource,
) {
    fun getAllForConversation(conversationId: ConversationId): Flow<List<ChooseNoun>> =
        chooseNounDataSource.getAllForConversation(
            conversationId = conversationId
        ).map {
            it.map { hydrate(it) }
        }

    fun getNewestChooseNouns(): Flow<Map<ConversationId, ChooseNoun>> =
        chooseNounDataSource.getChooseNounsOrderedByTimestamp().map { chooseNouns ->
            buildMap {
                // groupBy keeps the source order within each group, so first() takes whichever
                // record the data source lists first. Whether that record is the newest depends on
                // the sort direction of getChooseNounsOrderedByTimestamp. No group is ever empty,
                // so first() cannot throw.
                chooseNouns.groupBy { it.conversationId }.forEach { (conversationId, chooseNouns) ->
                    put(
                        conversationId,
                        hydrate(chooseNouns.first()),
                    )
                }
            }
        }

    /**
     * Takes one snapshot of the hydrated list with first() and keeps the record with the highest
     * timestamp. It returns null when the conversation has no records.
     */
    suspend fun getNewestChooseNounsForConversation(conversationId: ConversationId): ChooseNoun? =
        getAllForConversation(
            conversationId = conversationId,
        ).first().maxByOrNull { it.timestamp }

    suspend fun getChooseNoun(chooseNounId: ChooseNounId) =
        chooseNounDataSource.getChooseNoun(chooseNounId = chooseNounId)

    suspend fun save(chooseNoun: List<ChooseNoun>) =
        chooseNounDataSource.save(chooseNouns = chooseNoun)

    suspend fun save(chooseNoun: ChooseNoun) =
        chooseNounDataSource.save(chooseNoun = chooseNoun)

    suspend fun deleteChooseNoun(chooseNounId: ChooseNounId) =
        chooseNounDataSource.delete(chooseNounId = chooseNounId)

    // Uses the stored agent as author when one is known, otherwise keeps the original author.
    private suspend fun hydrate(chooseNouns: ChooseNoun): ChooseNoun =
        chooseNouns.copy(
            author = agentRepository.getAgentSync(chooseNouns.author.userId).getOrElse { chooseNouns.author },
        )
}
