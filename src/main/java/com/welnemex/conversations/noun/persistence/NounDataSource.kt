/*
 * Storage contract for nouns: a synchronous lookup by id, three Flowable queries for observing
 * lists, and calls to save and delete.
 */
package com.welnemex.conversations.noun.persistence

import arrow.core.Option

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId

import io.reactivex.Flowable

interface NounDataSource {
    /**
     * A noun that is not found comes back as an empty Option, not null.
     */
    fun getNounSync(nounId: NounId): Option<Noun>
    fun getNouns(): Flowable<List<Noun>>
    fun getNounsOrderedByTimestamp(): Flowable<List<Noun>>
    fun getNounsForConversation(conversationId: ConversationId): Flowable<List<Noun>>
    fun save(noun: Noun)
    fun save(nouns: List<Noun>)
    fun delete(nounId: NounId)
}
