/*
 * Sits over a NounDataSource and passes each noun it reads through hydrate, which fills in the
 * author from AgentLocalDataSource. Saves and deletes go straight through to the data source.
 * Hydration blocks the calling thread once for each noun.
 */
package com.welnemex.conversations.noun.persistence

import arrow.core.Option
import arrow.core.firstOrNone
import arrow.core.getOrElse

import com.welnemex.conversations.author.persistence.AgentLocalDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId

import io.reactivex.Flowable

import kotlinx.coroutines.runBlocking

class NounRepository(
    private val nounDataSource: NounDataSource,
    private val agentLocalDataSource: AgentLocalDataSource,
) {
    fun getNouns(): Flowable<List<Noun>> =
        nounDataSource.getNouns().map(::hydrate)

    /**
     * groupBy keeps the source order, so each conversation maps to the first noun the ordered
     * query emits for it. Only that noun is hydrated.
     */
    fun getNewestNouns(): Flowable<Map<ConversationId, Noun>> =
        nounDataSource.getNounsOrderedByTimestamp().map { nouns ->
            nouns.groupBy { it.conversationId }
                .mapValues { (_, groupedNouns) ->
                    hydrate(groupedNouns.first())
                }
        }

    fun getNounsForConversation(conversationId: ConversationId): Flowable<List<Noun>> =
        nounDataSource.getNounsForConversation(conversationId).map(::hydrate)

    /**
     * Blocks until the first list is emitted, then sorts it locally by descending timestamp. An
     * empty list gives None.
     */
    fun getNewestNounsForConversation(conversationId: ConversationId): Option<Noun> =
        getNounsForConversation(conversationId).blockingFirst()
            .sortedByDescending { it.timestamp }.firstOrNone()

    fun getNounSync(nounId: NounId): Option<Noun> =
        nounDataSource.getNounSync(nounId).map(::hydrate)

    fun saveNouns(nouns: List<Noun>) = nounDataSource.save(nouns)
    /**
     * Goes through the list overload, so one noun is saved the same way as a batch.
     */
    fun saveNoun(noun: Noun) = saveNouns(listOf(noun))
    fun deleteNoun(nounId: NounId) = nounDataSource.delete(nounId)

    private fun hydrate(nouns: List<Noun>): List<Noun> =
        nouns.map { hydrate(it) }

    // Replaces the author with the locally stored agent, if one is known.
    private fun hydrate(noun: Noun): Noun {
        // runBlocking holds the thread until getAgent returns. If no agent is stored, the noun
        // keeps its own author.
        val agent = runBlocking {
            agentLocalDataSource.getAgent(noun.author.userId).getOrElse { noun.author }
        }
        return noun.copy(author = agent)
    }
}
