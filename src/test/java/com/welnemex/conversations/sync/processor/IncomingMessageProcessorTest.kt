/*
 * Feeds messages to IncomingMessageProcessor one at a time and checks what it leaves in the store:
 * the stored conversation's unread count and status, and the stored messages. Each processItem
 * call returns a Completable that the test blocks on, so every assertion sees finished writes.
 * JUnit creates a new instance per test, so each test starts with fresh TestConversations and a
 * fresh processor.
 */
package com.welnemex.conversations.sync.processor

import com.welnemex.conversations.TestConversations
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.message.model.MessageStatus
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IncomingMessageProcessorTest {

    private val conversations = TestConversations()
    private val agent = UserId("agent-7")
    private val conversationId = ConversationId("conversation-1")

    private val processor = IncomingMessageProcessor(
        conversations.store.messageRepository,
        conversations.conversationRepository,
        conversations.agentRepository,
        conversations.conversationService,
        conversations.agentsTypingRepository
    )

    /**
     * Throws through !! when no conversation has been stored for conversationId yet.
     */
    private fun unreadCount() = conversations.store.stored(conversationId)!!.unreadCount

    @Test
    fun aNewAgentMessageStartsAnOpenConversationWithOneUnread() {
        // blockingAwait waits for the Completable to finish and rethrows its error, if any.
        processor.processItem(conversations.message("m1", conversationId, agent, Date(1_000))).blockingAwait()

        val stored = conversations.store.stored(conversationId)!!
        // No conversation existed before, so the first agent message creates it Open with a count
        // of 1.
        assertEquals(1, stored.unreadCount)
        assertEquals(ConversationStatus.Open, stored.status)
        assertEquals(listOf("m1"), conversations.store.messagesOf(conversationId).map { it.messageId.id })
    }

    @Test
    fun eachNewMessageAddsOneUnreadButARedeliveryAddsNone() {
        val first = conversations.message("m1", conversationId, agent, Date(1_000))
        processor.processItem(first).blockingAwait()
        processor.processItem(conversations.message("m2", conversationId, agent, Date(2_000))).blockingAwait()
        // The same m1 again. The count goes to 1 after m1 and 2 after m2, then stays at 2, since a
        // message already stored adds neither a row nor an unread.
        processor.processItem(first).blockingAwait()

        assertEquals(2, unreadCount())
        assertEquals(2, conversations.store.messagesOf(conversationId).size)
    }

    @Test
    fun theServerCopyOfAMessageSentHereReplacesThePendingOneWithoutCountingAsUnread() {
        // Sent by the current user and still PENDING_SEND, as a message written locally before the
        // server has it.
        val pending = conversations.message(
            "m1", conversationId, conversations.currentUser, Date(1_000), MessageStatus.PENDING_SEND
        )
        runBlocking { conversations.store.messageRepository.saveMessage(pending) }
        // The conversation is seeded from that message through the processor's own
        // createConversation.
        conversations.conversationRepository.saveConversation(processor.createConversation(pending.asMostRecentElement()))

        // The server copy has the same id but CONFIRMED status.
        processor.processItem(pending.copy(status = MessageStatus.CONFIRMED)).blockingAwait()

        assertEquals(0, unreadCount())
        // single() fails unless exactly one message is stored, so the copy must replace the
        // pending one rather than sit beside it.
        assertEquals(MessageStatus.CONFIRMED, conversations.store.messagesOf(conversationId).single().status)
    }

    @Test
    fun aNewMessageReopensAnArchivedConversation() {
        processor.processItem(conversations.message("m1", conversationId, agent, Date(1_000))).blockingAwait()
        val archived = conversations.conversationRepository.getConversationSync(conversationId).orNull()!!
            .copy(status = ConversationStatus.Archived, unreadCount = 0)
        conversations.conversationRepository.saveConversation(archived)

        processor.processItem(conversations.message("m2", conversationId, agent, Date(2_000))).blockingAwait()

        assertEquals(ConversationStatus.Open, conversations.store.stored(conversationId)!!.status)
        assertEquals(1, unreadCount())
        assertTrue(conversations.store.messagesOf(conversationId).any { it.messageId.id == "m2" })
    }
}
