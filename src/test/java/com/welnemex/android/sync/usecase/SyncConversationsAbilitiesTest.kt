/*
 * Runs the SyncConversationsAbilities step against a MockWebServer, through a real Retrofit
 * SyncApi and a SQLite database opened under Robolectric. The step writes into that database, and
 * the test reads the result back through SqliteConversationsAbilitiesDao. The API, the DAO and an
 * error handler on a recording bus are all handed to the step. Each test instance opens its own
 * database, and the teardown closes it and shuts the server down.
 */
package com.welnemex.android.sync.usecase

import android.app.Application
import com.welnemex.android.database.TrampolineSchedulers
import com.welnemex.android.database.conversation.ConversationsAbilitiesTable
import com.welnemex.android.database.conversation.SqliteConversationsAbilitiesDao
import com.welnemex.android.database.openTestDatabase
import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.retrofit
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * Runs the conversations-abilities sync step against a server reply and reads what it stored
 * through the project's DAO.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncConversationsAbilitiesTest {

    private val server = MockWebServer().apply { start() }
    /**
     * Collects whatever is posted through the bus, by either post method, for example by the error
     * handler.
     */
    private val posted = mutableListOf<Any>()
    private val bus = object : GripBus {
        override fun post(event: Any) { posted += event }
        override fun postToMainThread(event: Any) { posted += event }
        override fun register(instance: Any) = Unit
        override fun unregister(instance: Any) = Unit
        override fun isEnabled() = true
        override fun setEnabled(enabled: Boolean) = Unit
        override fun registerForReplay(instance: Any) = Unit
    }
    /**
     * Both io and ui are Dispatchers.Unconfined, so coroutine work starts on the calling thread
     * inside runBlocking rather than on a pool.
     */
    private val dispatchers = object : DispatcherProvider {
        override val io = Dispatchers.Unconfined
        override val ui = Dispatchers.Unconfined
    }
    /**
     * Built on the server's root URL with SyncApi's own serializers and deserializers, so replies
     * are parsed as the app parses them.
     */
    private val api: SyncApi = retrofit(
        baseUrl = server.url("/").toString(),
        gson = gsonBuilder(SyncApi.serializers, SyncApi.deserializers).create(),
        json = WelnemexJsonBuilder.sharedJson,
        okHttpClient = OkHttpClient(),
        dispatchers = dispatchers,
    ).create(SyncApi::class.java)

    /**
     * The same table object goes to both the database and the DAO, so both see the same schema,
     * and TrampolineSchedulers are passed in for its work.
     */
    private val table = ConversationsAbilitiesTable(TrampolineSchedulers)
    /**
     * Each instance opens the database under a new random UUID.
     */
    private val database = openTestDatabase(RuntimeEnvironment.getApplication(), UUID.randomUUID(), table)
    private val dao = SqliteConversationsAbilitiesDao(database, table)
    private val step = SyncConversationsAbilities(api, dao, DefaultApiErrorHandler(bus))

    @After
    fun stop() {
        // The database is closed before the server is shut down.
        database.closeDatabase()
        server.shutdown()
    }

    @Test
    fun storesTheAbilitiesTheServerReturns() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody("""{"nouns":{"accounts":true,"transactions":false}}""")
        )

        // The JSON nouns map onto the model by name: accounts true becomes accountNounsEnabled,
        // transactions false becomes transactionNounsEnabled, even though the constructor lists
        // them in the other order.
        assertEquals(SyncResult.Success, step.run())
        assertEquals("/a/conversations/api/consumer/settings", server.takeRequest().path)
        assertEquals(
            ConversationsAbilities(transactionNounsEnabled = false, accountNounsEnabled = true),
            dao.conversationsAbilitiesSync,
        )
    }

    @Test
    fun aServerErrorFailsTheStepAndStoresNothing() = runBlocking {
        // A bare 500 with no body.
        server.enqueue(MockResponse().setResponseCode(500))

        // A failing reply comes back as a Failed result rather than a thrown exception.
        assertTrue(step.run() is SyncResult.Failed)
        // With no stored row every ability reads as disabled.
        assertEquals(ConversationsAbilities(transactionNounsEnabled = false, accountNounsEnabled = false), dao.conversationsAbilitiesSync)
    }
}
