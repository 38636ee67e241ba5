/*
 * Builds the conversations core in memory for unit tests. An InMemoryConversationsStore tied to
 * the current user supplies the data sources, and the repositories and ConversationService are
 * built over it. They share a silent logger, a clock the test can set, trampoline schedulers, and
 * a network task registry that returns each stream unchanged. Every agents API call fails, so any
 * agent lookup that reaches the network gets an error. The message helper picks a message's
 * direction and author name from whether the sender is the current user.
 */
package com.welnemex.conversations

import com.google.gson.Gson
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.author.network.AgentsApi
import com.welnemex.conversations.author.persistence.AgentRepository
import com.welnemex.conversations.author.persistence.AgentsTypingRepository
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.NetworkTaskRegistry
import com.welnemex.conversations.common.network.WelnemexResponse
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.sync.network.ConversationService
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import okhttp3.OkHttpClient

/**
 * The conversations core wired as the Kodein modules wire it, over [InMemoryConversationsStore],
 * with no network traffic: nothing here opens the web socket or calls the agents API.
 */
class TestConversations(val currentUser: UserId = UserId("client-1")) {
    /**
     * The store is bound to the current user, which the message helper also uses to decide
     * direction.
     */
    val store = InMemoryConversationsStore(currentUser)

    val logger = object : Logger {
        override fun log(message: String) = Unit
        override fun logError(throwable: Throwable) = Unit
    }

    /**
     * Mutable, so tests can move time. The factory reads it on every call, so a change takes
     * effect at once.
     */
    var now = Date(1_700_000_000_000)
    val dateTimeFactory = object : DateTimeFactory {
        override fun now(): Date = this@TestConversations.now
        // Returns the epoch milliseconds of now rather than time since boot. Both clocks therefore
        // move together when now is reassigned.
        override fun elapsedRealtime(): Long = now.time
    }

    /**
     * Returns each stream unchanged, so nothing is tracked or wrapped.
     */
    private val networkTaskRegistry = object : NetworkTaskRegistry {
        override fun <T> registerNetworkTask(observable: Observable<T>): Observable<T> = observable
        override fun <T> registerNetworkTask(flowable: Flowable<T>): Flowable<T> = flowable
        override fun <T> registerNetworkTask(single: Single<T>): Single<T> = single
    }

    private val agentsApi = object : AgentsApi {
        // Every call fails with an offline error. Agent details can only come from data already in
        // the store.
        override fun getAgent(userId: String): Single<WelnemexResponse> = Single.error(IllegalStateException("offline"))
    }

    val userRepository = UserRepository(store.userDataSource)
    val agentRepository = AgentRepository(
        AgentService(agentsApi, networkTaskRegistry), store.agentDataSource, dateTimeFactory, store.userDataSource
    )
    /**
     * Trampoline schedulers run work on the calling thread, so the tests see the results
     * synchronously.
     */
    val agentsTypingRepository = AgentsTypingRepository(Schedulers.trampoline())
    /**
     * Built in dependency order: the noun repository needs the agent repository, and the
     * conversation repository needs the noun repository.
     */
    val chooseNounRepository = store.chooseNounRepository(agentRepository)
    val conversationRepository: ConversationRepository = store.conversationRepository(chooseNounRepository)
    val conversationService = ConversationService(
        userRepository, Schedulers.trampoline(), logger, Gson(), dateTimeFactory, Environment.UAT, OkHttpClient(), false
    )

    /**
     * Messages from the current user are OUTGOING with no first name. Messages from anyone else
     * are INCOMING with the first name "Agent". The text is "text of " followed by the id, and the
     * status defaults to CONFIRMED.
     */
    fun message(
        id: String,
        conversationId: ConversationId,
        from: UserId,
        at: Date,
        status: MessageStatus = MessageStatus.CONFIRMED,
    ) = Message(
        MessageId(id),
        conversationId,
        Author(from, firstName = if (from == currentUser) null else "Agent"),
        at,
        if (from == currentUser) Direction.OUTGOING else Direction.INCOMING,
        "text of $id",
        status,
        false
    )
}
