/*
 * Defines the storage contract for ChooseNoun records: list queries return Flow streams, while
 * single lookups, batch and single saves, and deletes are suspend calls that must run inside a
 * coroutine.
 */
package com.welnemex.conversations.choosenoun.persistence

import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface ChooseNounDataSource {
    fun getAllForConversation(conversationId: ConversationId): Flow<List<ChooseNoun>>
    suspend fun getChooseNoun(chooseNounId: ChooseNounId): ChooseNoun?
    fun getChooseNounsOrderedByTimestamp(): Flow<List<ChooseNoun>>
    suspend fun save(chooseNouns: List<ChooseNoun>)
    suspend fun save(chooseNoun: ChooseNoun)
    suspend fun delete(chooseNounId: ChooseNounId)
}
