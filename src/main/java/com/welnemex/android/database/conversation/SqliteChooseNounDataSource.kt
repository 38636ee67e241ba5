/*
 * Wraps a noun-choice DAO as ChooseNounDataSource, delegating each call one-to-one with the raw id
 * taken from ChooseNounId or ConversationId. Lists come back as Flows, per conversation or ordered
 * by timestamp, while the single lookup, the saves and the delete suspend.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.choosenoun.persistence.ChooseNounDataSource
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

class SqliteChooseNounDataSource(
    private val chooseNounDao: ChooseNounDao,
) : ChooseNounDataSource {
    override fun getAllForConversation(conversationId: ConversationId): Flow<List<ChooseNoun>> {
        return chooseNounDao.getAllForConversation(conversationId.id)
    }

    override fun getChooseNounsOrderedByTimestamp(): Flow<List<ChooseNoun>> {
        return chooseNounDao.getChooseNounsOrderedByTimestamp()
    }

    /**
     * Passes the DAO's nullable result straight through, with no Option conversion.
     */
    override suspend fun getChooseNoun(chooseNounId: ChooseNounId): ChooseNoun? {
        return chooseNounDao.getChooseNoun(chooseNounId.id)
    }

    override suspend fun save(chooseNoun: ChooseNoun) {
        chooseNounDao.save(chooseNoun)
    }

    /**
     * The batch overload hands the whole list to the DAO in one call instead of saving items one
     * by one.
     */
    override suspend fun save(chooseNouns: List<ChooseNoun>) {
        chooseNounDao.save(chooseNouns)
    }

    override suspend fun delete(chooseNounId: ChooseNounId) {
        chooseNounDao.delete(chooseNounId.id)
    }
}
