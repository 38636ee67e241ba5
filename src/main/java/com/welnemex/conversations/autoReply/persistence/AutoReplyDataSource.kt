/*
 * Declares auto-reply storage: reads for one conversation or for all are Flows of lists, while
 * single lookups, saves and deletes are suspend calls.
 */
package com.welnemex.conversations.autoReply.persistence

import arrow.core.Option
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow

interface AutoReplyDataSource {
    fun getAllForConversation(conversationId: ConversationId): Flow<List<AutoReply>>
    fun getAll(): Flow<List<AutoReply>>
    suspend fun getNewest(conversationId: ConversationId): AutoReply?
    suspend fun getAutoReply(id: AutoReplyId): Option<AutoReply>
    /**
     * Only this single-item save returns a Boolean; the list overload returns nothing.
     */
    suspend fun save(autoReply: AutoReply): Boolean
    suspend fun save(autoReplies: List<AutoReply>)
    suspend fun delete(id: AutoReplyId)
}
