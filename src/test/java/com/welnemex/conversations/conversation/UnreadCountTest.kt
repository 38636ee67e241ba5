/*
 * Checks unread counts from two sides: MarkConversationAsReadUseCase run against the store and
 * repositories of TestConversations, and ObserveUnreadMessageCountUseCase fed by a fixed data
 * source. Each read test seeds one agent message and one conversation through saveConversation. It
 * then runs the use case inside runBlocking and reads the stored conversation back. Whether the
 * message's timestamp falls after the read marker decides whether anything changes.
 */
package com.welnemex.conversations.conversation

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.conversations.persistence.UnreadMessageDataSource
import com.welnemex.android.conversations.usecase.ObserveUnreadMessageCountUseCase
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.TestConversations
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UnreadCountTest {

    private val conversations = TestConversations()
    private val agent = UserId("agent-7")
    private val conversationId = ConversationId("conversation-1")

    /**
     * Built from the store's repositories inside with(conversations.store), plus others taken from
     * TestConversations. Both dispatcher arguments are Dispatchers.Unconfined, which starts
     * coroutines in the calling thread instead of on a pool.
     */
    private val markAsRead = with(conversations.store) {
        MarkConversationAsReadUseCase(
            conversations.conversationRepository,
            messageRepository,
            attachmentRepository,
            nounRepository,
            conversations.chooseNounRepository,
            deletionRepository,
            authenticatedFormsRepository,
            autoReplyDataSource,
            conversations.dateTimeFactory,
            Dispatchers.Unconfined,
            Dispatchers.Unconfined,
            conversations.logger,
            Job()
        )
    }

    /**
     * Saves one Open conversation for conversationId with the given unread count. A null
     * readMarker is stored as None and any other date as Some(readMarker).
     */
    private fun saveConversation(unreadCount: Int, readMarker: Date?) =
        conversations.conversationRepository.saveConversation(
            Conversation(
                conversationId, None, None, emptyList(), emptyMap(), unreadCount, ConversationStatus.Open,
                if (readMarker == null) None else Some(readMarker), false, None
            )
        )

    @Test
    fun markingAsReadClearsTheCountAndQueuesTheReadMarker() {
        // The agent message at 2_000 ms is newer than the 1_000 ms read marker saved next, so
        // there is an unread element for the use case to act on.
        runBlocking { conversations.store.messageRepository.saveMessage(conversations.message("m1", conversationId, agent, Date(2_000))) }
        saveConversation(unreadCount = 3, readMarker = Date(1_000))

        runBlocking { markAsRead.run(conversationId) }

        val stored = conversations.store.stored(conversationId)!!
        assertEquals(0, stored.unreadCount)
        // The new read marker is the clock time of TestConversations, not the message's 2_000 ms
        // timestamp.
        assertEquals(conversations.now.time, stored.lastReadDate)
        // The conversation is left flagged as pending a read-marker sync.
        assertTrue(stored.isPendingReadMarkSync)
    }

    @Test
    fun nothingChangesWhenNoIncomingElementIsNewerThanTheReadMarker() {
        runBlocking { conversations.store.messageRepository.saveMessage(conversations.message("m1", conversationId, agent, Date(2_000))) }
        // The marker and the message are both at 2_000 ms. Equal is not newer, so the use case
        // keeps the count at 3 and sets no pending sync.
        saveConversation(unreadCount = 3, readMarker = Date(2_000))

        runBlocking { markAsRead.run(conversationId) }

        val stored = conversations.store.stored(conversationId)!!
        assertEquals(3, stored.unreadCount)
        assertFalse(stored.isPendingReadMarkSync)
    }

    @Test
    fun theMessagesEntryShowsTheUnreadCountOfOpenConversations() {
        val source = object : UnreadMessageDataSource {
            override fun observeOpenConversationUnreadMessageCount(): Flowable<Int> = Flowable.just(5)
        }
        // Every scheduler is trampoline, which runs work on the calling thread, so the Flowable's
        // value arrives without a background thread.
        val schedulers = object : SchedulerProvider {
            override fun computation(): Scheduler = Schedulers.trampoline()
            override fun trampoline(): Scheduler = Schedulers.trampoline()
            override fun io(): Scheduler = Schedulers.trampoline()
            override fun single(): Scheduler = Schedulers.trampoline()
            override fun ui(): Scheduler = Schedulers.trampoline()
        }

        // Invoking the use case for an institution gives a Flow. first() takes its first value,
        // here the 5 that Flowable.just emits, and then stops collecting.
        val count = runBlocking { ObserveUnreadMessageCountUseCase(source, schedulers)(InstitutionId("institution")).first() }

        assertEquals(5, count)
    }
}
