/*
 * Declares the storage contract for dehydrated conversations. It offers saving a whole
 * conversation and deleting one by id, and reads both as reactive streams (Flowable, Maybe) and as
 * blocking calls that return a list or an arrow Option.
 */
package com.welnemex.conversations.conversation.persistence

import arrow.core.Option

import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.DehydratedConversation

import io.reactivex.Flowable
import io.reactivex.Maybe

interface ConversationDataSource {
    fun save(conversation: DehydratedConversation)
    fun deleteConversation(conversationId: ConversationId)
    fun getConversations(): Flowable<List<DehydratedConversation>>
    /**
     * Blocking counterpart of getConversations that returns one snapshot instead of a stream.
     */
    fun getConversationsSync(): List<DehydratedConversation>

    fun getConversationsPendingReadMarkerSync(): Flowable<List<DehydratedConversation>>

    fun getConversationsPendingArchiving(): Flowable<List<DehydratedConversation>>
    fun getConversation(conversationId: ConversationId): Maybe<DehydratedConversation>
    /**
     * Absence is expressed as an arrow None instead of null.
     */
    fun getConversationSync(conversationId: ConversationId): Option<DehydratedConversation>
    // Emits every time the conversation with the provided id is updated
    fun observeConversation(conversationId: ConversationId): Flowable<Option<DehydratedConversation>>
}
