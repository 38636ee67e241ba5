/*
 * Exposes a NounDao through the NounDataSource interface, unwrapping NounId and ConversationId to
 * their raw id values for each call. A single noun comes back as an Option. Lists come back as
 * RxJava Flowables: all nouns, nouns ordered by timestamp, or the nouns of one conversation.
 * Single and batch saves and deletes are forwarded unchanged.
 */
package com.welnemex.android.database.conversation

import arrow.core.Option
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.model.NounId
import com.welnemex.conversations.noun.persistence.NounDataSource
import io.reactivex.Flowable

class SqliteNounDataSource(
    private val nounDao: NounDao,
) : NounDataSource {
    override fun getNounSync(nounId: NounId): Option<Noun> = nounDao.getNounSync(nounId.id)

    override fun getNouns(): Flowable<List<Noun>> = nounDao.getNouns()

    override fun getNounsOrderedByTimestamp(): Flowable<List<Noun>> = nounDao.getNounsOrderedByTimestamp()

    override fun getNounsForConversation(conversationId: ConversationId): Flowable<List<Noun>> =
        nounDao.getNounsForConversation(conversationId.id)

    override fun save(noun: Noun) = nounDao.saveNoun(noun)

    override fun save(nouns: List<Noun>) = nounDao.saveNouns(nouns)

    override fun delete(nounId: NounId) = nounDao.delete(nounId.id)
}
