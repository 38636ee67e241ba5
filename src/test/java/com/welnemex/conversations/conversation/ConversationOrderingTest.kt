/*
 * Checks how conversations are dated and listed. orderingDate takes the most recent element's date
 * first, then the draft's date, and falls back to the epoch. GetConversationsUseCase lists open
 * conversations newest first by that date and leaves archived ones out. The tests run over
 * TestConversations' in-memory store with trampoline schedulers, so the use case's observable
 * emits on the test thread.
 */
package com.welnemex.conversations.conversation

import arrow.core.None
import arrow.core.Some
import arrow.core.some
import com.welnemex.conversations.TestConversations
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.asMostRecentElement
import com.welnemex.conversations.conversation.model.orderingDate
import com.welnemex.conversations.conversation.usecase.GetConversationsUseCase
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ConversationOrderingTest {

    private val conversations = TestConversations()
    private val agent = UserId("agent-7")

    /**
     * A draft is a text and its date. Without a draft the conversation has none, and it always
     * starts with no most recent element.
     */
    private fun conversation(id: String, draft: Pair<String, Date>? = null, status: ConversationStatus = ConversationStatus.Open) =
        Conversation(
            ConversationId(id), if (draft == null) None else Some(draft), None, emptyList(), emptyMap(), 0,
            status, None, false, None
        )

    @Test
    fun orderingDateIsTheNewestElementThenTheDraftThenTheEpoch() {
        val message = conversations.message("m1", ConversationId("a"), agent, Date(3_000))
        // The draft at 9000 is newer than the message at 3000, yet the message's date must win.
        val withElement = conversation("a", draft = "hi" to Date(9_000)).copy(mostRecentElement = message.asMostRecentElement().some())

        assertEquals(Date(3_000), withElement.orderingDate)
        // With only a draft, its date is used, here 5000.
        assertEquals(Date(5_000), conversation("b", draft = "hi" to Date(5_000)).orderingDate)
        // With neither an element nor a draft, the date is the epoch, Date(0).
        assertEquals(Date(0), conversation("c").orderingDate)
    }

    @Test
    fun openConversationsAreListedNewestFirstAndArchivedOnesLeftOut() {
        val repository = conversations.conversationRepository
        runBlocking {
            // The messages are saved before the conversations, so the repository can find them
            // when the conversations are listed.
            conversations.store.messageRepository.saveMessage(conversations.message("m1", ConversationId("a"), agent, Date(3_000)))
            conversations.store.messageRepository.saveMessage(conversations.message("m2", ConversationId("c"), agent, Date(7_000)))
        }
        repository.saveConversation(conversation("a"))
        repository.saveConversation(conversation("b", draft = "draft" to Date(5_000)))
        // Archived, with a message at 7000. It would come first if archived conversations were
        // listed.
        repository.saveConversation(conversation("c", status = ConversationStatus.Archived))
        repository.saveConversation(conversation("d"))

        val useCase = GetConversationsUseCase(repository, Schedulers.trampoline(), Schedulers.trampoline(), conversations.logger)
        // blockingFirst takes the first list the use case emits.
        val listed = useCase.buildObservable(Unit).blockingFirst().map { it.conversationId.id }

        // Traced: b has its draft at 5000, a its message at 3000 and d nothing, so Date(0). Newest
        // first gives b, a, d, and c is left out as archived.
        assertEquals(listOf("b", "a", "d"), listed)
    }
}
