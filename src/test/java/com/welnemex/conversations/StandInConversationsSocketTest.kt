package com.welnemex.conversations

import arrow.core.Either
import arrow.generic.coproduct3.second
import arrow.generic.coproduct3.Third
import com.welnemex.android.alert.usecase.SyncAlertsUseCase
import com.welnemex.android.message.presentation.list.MessageFilterType.ALERT
import com.welnemex.android.message.presentation.list.MessageFilterType.ALL
import com.welnemex.android.message.presentation.list.MessageFilterType.CONVERSATION
import com.welnemex.android.message.presentation.list.MessageFilterType.MESSAGE
import com.welnemex.android.message.presentation.list.MessageListViewModel
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory
import com.welnemex.android.message.presentation.list.id
import com.welnemex.android.message.presentation.list.itemType
import com.welnemex.android.message.usecase.SyncMessagesUseCase
import javax.inject.Provider
import com.google.gson.JsonObject
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.testAccount
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModel
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.event.AccountLockedEvent
import com.squareup.otto.Subscribe
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.usecase.GetDateModelPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPartialPaymentUseCase
import com.welnemex.conversations.attachable.persistence.DraftAttachablesRepository
import com.welnemex.conversations.attachable.usecase.AddCurrentAttachablesToConversationUseCase
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormElementId
import com.welnemex.conversations.authenticatedForms.model.FormId
import com.welnemex.conversations.authenticatedForms.model.FormStatus
import com.welnemex.conversations.authenticatedForms.model.FormSubmissionId
import com.welnemex.conversations.authenticatedForms.model.FormVersionId
import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlFromConversationUseCase
import com.welnemex.conversations.authenticatedForms.usecase.LoadAuthenticatedFormUrlResult
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.ConversationsError
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.SyncConversationUseCase
import com.welnemex.conversations.details.ConversationDetailsViewModel
import com.welnemex.conversations.details.ConversationDetailsViewModelFactory
import com.welnemex.conversations.details.conversationDetailsFragmentModule
import com.welnemex.conversations.noun.model.NounInfo
import com.welnemex.conversations.noun.model.NounStatus
import com.welnemex.conversations.noun.persistence.NounRepository
import com.welnemex.conversations.sync.processor.ArchiveConversationProcessor
import com.welnemex.conversations.sync.processor.SendNounProcessor
import com.welnemex.testing.await
import com.welnemex.testing.fake
import org.junit.Assert.assertNull
import org.kodein.di.Kodein
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.signin.api
import com.welnemex.android.signin.network.LoginNetworkRequest
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.noDeviceInfo
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector
import com.welnemex.android.signin.unconfined
import com.welnemex.android.signin.zeroClock
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.network.totp.TimeBasedPasscodeConfiguration
import com.welnemex.android.user.model.UserVo
import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentDirection
import com.welnemex.conversations.attachment.model.AttachmentId
import com.welnemex.conversations.attachment.model.AttachmentStatus
import com.welnemex.conversations.attachment.network.AttachmentError
import com.welnemex.conversations.attachment.network.AttachmentService
import com.welnemex.conversations.attachment.network.FileProgressStatus
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.common.util.IdFactory
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.network.ConversationService
import com.welnemex.grip.GripApplication
import com.welnemex.standin.StandInServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Date

/**
 * Secure messaging against the stand-in server, through the conversations graph as the app builds it (see
 * ConversationsKodeinGraphTest) for jordan, signed in with the app's SignInService into the session's token store.
 */
@RunWith(RobolectricTestRunner::class)
class StandInConversationsSocketTest {

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric has
     * set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GripApplication
    /**
     * Set only at the end of signIn, after the sign-in succeeds. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var kodein: DKodein
    /**
     * Resolved again on every access from whichever local user the session manager reports as
     * active, so it follows the user that signIn stored.
     */
    private val session get() = app.userSessionManager.requireUserSession(app.userSessionManager.getActiveLocalUserId()).userSessionComponent
    /**
     * The signed-in user's id as the server knows it. It is the author of outgoing messages and
     * attachments, and the key into the server state's users map.
     */
    private val jordan = UserId("user-jordan")

    /**
     * Builds an authenticated client that reads tokens from the session's own token store, signs
     * in, and asserts Success. Only after that does it capture the graph, so everything resolved
     * from kodein uses the tokens sign-in wrote.
     */
    @Before
    fun signIn() {
        // Same lookup as the session getter. It is kept in a local because the token store and the
        // user DAO below must belong to the same session.
        val session = app.userSessionManager.requireUserSession(app.userSessionManager.getActiveLocalUserId())
        val tokens = session.userSessionComponent.tokenLocalDataSource
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthenticationInterceptor({ tokens }, { zeroClock }, { "grip-test" }, { "client" }, { "secret" })).build()
        // Returns None for every user, so sign-in always proceeds as for a user not yet on the
        // device.
        val noUserOnDevice = object : ExistingSignedInUserDetector { override fun findExistingSignedInUserWithUserId(user: UserVo) = None }
        // Keeps the signed-in user where the conversations graph reads the current user from (the session's user table).
        val storeUser = object : SignInSuccessProcessor {
            // Ignores the passcode configuration, institution, jwt and task id. It only writes the
            // user to the session's userDao and returns Right, which is enough for the
            // conversations graph to find the current user.
            override suspend fun processSuccess(user: UserVo, timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration?,
                primaryInstitutionId: InstitutionId?, jwt: String?, taskId: String?) = session.userSessionComponent.userDao.updateUser(user).right()
        }
        // The server address comes from a system property, and the !! throws if it is unset. The
        // TaskManager is given no-op callbacks and the unconfined value.
        val service = SignInService.newInstance(api(System.getProperty(StandInServer.URL_PROPERTY)!!, SignInApi, client), tokens,
            noUserOnDevice, TaskManager({}, {}, unconfined), storeUser)
        // The institution id is read from the server's own state, so the login targets the
        // institution the server holds.
        val institutionId = StandInServer.state!!.institution.get("id").asString
        // blockingGet waits for the sign-in Single. Any result other than Success fails the test
        // here, before kodein is set.
        assertEquals(SignInResult.Success, service.signIn(LoginNetworkRequest(institutionId, "jordan", "Sunny-Day-42", "device-1", noDeviceInfo, null)).blockingGet())
        // The direct graph is taken after sign-in so that instances resolved from it see the
        // signed-in session.
        kodein = app.kodein.direct
    }

    /** One app per process on a device: the next test's GripApplication must not find this one's managers (as AppStartTest). */
    @After
    fun forgetApp() = listOf("gripUserManager", "gripUserSessionManager").forEach {
        // Both fields are static, so set(null, null) clears them on the class itself. Without
        // this, the next test's GripApplication would find this test's managers.
        GripApplication::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Subscribes to status changes before calling connect so the first status is not missed.
     * awaitCount(1) blocks until one status arrives or the wait times out. In the timeout case,
     * first() throws NoSuchElementException.
     */
    private fun ConversationService.connected(): ServerConnectionStatus {
        val statuses = onConnectionStatusChange().test()
        connect()
        return statuses.awaitCount(1).values().first()
    }

    /**
     * Builds a pending outgoing upload for the given conversation. It gets a fresh id from the
     * graph's IdFactory, takes its size from file.length() and uses a text/plain content type.
     */
    private fun attachment(conversationId: ConversationId, file: File) = Attachment(AttachmentId(kodein.instance<IdFactory>().createNewId()),
        conversationId, Author(jordan), Direction.OUTGOING, file.name, Date(), file.length(),
        AttachmentStatus.Pending(AttachmentDirection.UPLOAD), "text/plain", None)

    @Test
    fun aMessageIsStoredEchoedAndAnsweredByTheAgentAndReadMarkersAreKept() {
        // Both streams are subscribed before connecting, so the echo, the reply and the marker are
        // all recorded.
        val socket = kodein.instance<ConversationService>()
        val incoming = socket.onIncomingMessage().test()
        val markers = socket.onIncomingReadMarker().test()
        assertEquals(ServerConnectionStatus.Connected, socket.connected())

        // A fresh id with no local conversation behind it. The server keeps the conversation once
        // the message arrives, which the REST checks below rely on.
        val conversationId = ConversationId(kodein.instance<IdFactory>().createNewId())
        val sent = Message(MessageId(kodein.instance<IdFactory>().createNewId()), conversationId, Author(jordan), Date(),
            Direction.OUTGOING, "Is my new card on its way?", MessageStatus.PENDING_SEND, false)
        // sendMessage yields true once the message has gone out over the socket.
        assertTrue(socket.sendMessage(sent).blockingGet())

        // The server's copy of the message (confirmed), then the agent's answer, composed from it.
        val (echo, reply) = incoming.awaitCount(2).values()
        // The echo must equal the sent message except that its status is CONFIRMED and its author
        // is the one the server filled in. No other field may differ.
        assertEquals(sent.copy(status = MessageStatus.CONFIRMED, author = echo.author), echo)
        assertEquals(Direction.INCOMING, reply.direction)
        // The reply's text is the sent text with a fixed prefix, which shows the agent composed it
        // from the message it received.
        assertEquals("Thanks, we received: Is my new card on its way?", reply.text)
        assertEquals("Dana", reply.author.firstName)

        // Kept in the conversation the REST calls read, with the read marker the app sends.
        assertTrue(socket.sendReadMarker(conversationId, reply.date).blockingGet())
        assertEquals(reply.date.time, markers.awaitCount(1).values().single().timestamp)
        val conversations = kodein.instance<ConversationsService>()
        val details = conversations.getConversationDetails(conversationId).blockingGet().orNull()!!
        // The conversation's messages are expected in send order: the user's message first, then
        // the agent's reply.
        assertEquals(listOf(sent.messageId, reply.messageId), details.messages.map { it.messageId })
        assertEquals(Some(reply.date), details.readMarker)
        val overview = conversations.getConversations().blockingGet().orNull()!!.single { it.conversationId == conversationId }
        // The agents' first names and the unread count are compared as one pair. The count is
        // expected to be 0 because the read marker covers the reply.
        assertEquals(listOf("Dana") to 0, overview.agents.map { it.firstName } to overview.unreadCount)
        // Disconnects so the socket does not stay open for later tests.
        socket.disconnect()
    }

    /** A conversations call refused for a locked account (a 403 with its error code) tells the app the account is locked. */
    @Test
    fun aCallRefusedForALockedAccountTellsTheAppSo() {
        // Set from the bus subscriber when the app posts AccountLockedEvent.
        var locked = false
        session.bus.register(object { @Subscribe fun on(event: AccountLockedEvent) { locked = true } })
        // getValue throws if the server state has no such user. The added property makes the
        // server refuse this user's calls.
        val user = StandInServer.state!!.users.getValue(jordan.id).apply { addProperty("refusedWith", 22) }
        // The call's own result is ignored, because only the event matters. The property is
        // removed in finally, so later calls and tests are not refused even if this call throws.
        try { kodein.instance<ConversationsService>().getConversations().blockingGet() } finally { user.remove("refusedWith") }
        // Waits until the subscriber has run; the event may be posted after blockingGet returns.
        await { locked }
    }

    @Test
    fun anUploadedAttachmentDownloadsBackAndJoinsItsConversation() {
        val service = kodein.instance<AttachmentService>()
        // A temp file with known text, deleted when the JVM exits.
        val file = File.createTempFile("statement", ".txt").apply { writeText("March statement, page 1"); deleteOnExit() }
        // The conversation id is new and is never created locally. The server joins the attachment
        // to it on upload.
        val attachment = attachment(ConversationId(kodein.instance<IdFactory>().createNewId()), file)
        // blockingLast takes the final progress emission, which must be Right(Completed). Earlier
        // progress values are not checked.
        assertEquals(FileProgressStatus.Completed.right(), service.uploadAttachment(file, attachment).blockingLast())

        val copy = File.createTempFile("download", ".txt").apply { deleteOnExit() }
        // Downloads into a separate temp file, so the content check below proves the bytes came
        // back from the server.
        assertEquals(FileProgressStatus.Completed.right(), service.downloadAttachment(attachment, copy).blockingLast())
        assertEquals("March statement, page 1", copy.readText())
        val details = kodein.instance<ConversationsService>().getConversationDetails(attachment.conversationId).blockingGet().orNull()!!
        // The server lists exactly one attachment under that conversation, with the uploaded
        // file's name and size.
        assertEquals(listOf(file.name to file.length()), details.attachments.map { it.filename to it.fileSizeInBytes })
    }

    @Test
    fun withoutATokenTheSocketIsRefusedForGoodAndUploadsFail() {
        // Deletes the JWT from the session's token store before the socket is resolved and
        // connected, so the connection is attempted without a token.
        runBlocking { app.userSessionManager.requireUserSession(app.userSessionManager.getActiveLocalUserId()).userSessionComponent.tokenLocalDataSource.deleteJwt() }
        val socket = kodein.instance<ConversationService>()
        // The first status must say the socket should not reconnect, rather than a status after
        // which it would retry.
        assertTrue(socket.connected() is ServerConnectionStatus.DisconnectedAndShouldNotReconnect)

        val file = File.createTempFile("statement", ".txt").apply { writeText("page 2"); deleteOnExit() }
        // The upload with no token ends in AttachmentError on the Left side. The conversation id
        // here is arbitrary.
        assertEquals(AttachmentError.left(), kodein.instance<AttachmentService>().uploadAttachment(file, attachment(ConversationId("c-1"), file)).blockingLast())
    }

    /** The institution as the app's sync stores it (the form address and the noun's balance read it). */
    private fun storedInstitution(): PrimaryInstitution = runBlocking {
        // Parses the server's institution JSON with the same Gson serializers and deserializers
        // the InstitutionApi uses. The result is stored in the session's institution data source
        // and then returned. runBlocking lets the store call suspend.
        gsonBuilder(InstitutionApi.serializers, InstitutionApi.deserializers).create()
            .fromJson(StandInServer.state!!.institution, PrimaryInstitution::class.java)
            .also { session.institutionLocalDataSource.updatePrimaryInstitution(it) }
    }


    /** A conversation the user started and wrote in, which the agent joined, synced as the app syncs an opened one. */
    private fun conversationWithTheAgent(): ConversationId {
        // The use case creates a local conversation and returns its new id.
        val id = runBlocking { kodein.instance<CreateNewConversationUseCase>().run(Unit) }
        val socket = kodein.instance<ConversationService>()
        val incoming = socket.onIncomingMessage().test()
        // The returned status is not checked here. The tests that rely on this helper fail later
        // if the socket did not connect.
        socket.connected()
        socket.sendMessage(Message(MessageId(kodein.instance<IdFactory>().createNewId()), id, Author(jordan), Date(),
            Direction.OUTGOING, "Can I close my savings account?", MessageStatus.PENDING_SEND, false)).blockingGet()
        // Waiting for both the echo and the agent's reply means the server already holds the
        // agent's answer when the sync runs.
        incoming.awaitCount(2)
        socket.disconnect()
        // The sync must succeed (Right), so the local store holds the conversation as the server
        // has it.
        assertTrue(runBlocking { kodein.instance<SyncConversationUseCase>().run(id) }.isRight())
        return id
    }

    @Test
    fun askingAboutAnAccountStartsAConversationWithItsNounWhichIsSentAndEchoed() {
        // Stored first, because RequirePrimaryInstitutionUseCase reads the institution from the
        // session's data source.
        val institution = storedInstitution()
        // The account belongs to the stored institution, so the noun built from it can read that
        // institution.
        val account = testAccount("acct-checking", "Everyday Checking", institution = institution.id.id)
        // The payment and payee use cases get fakes. The account fake answers getAccount with the
        // test account only when its first argument equals that account's id, and with null
        // otherwise, which is how an unknown account comes out as not found.
        val factory = AskUsAboutThisNounViewModelFactory(kodein.instance(), kodein.instance(), kodein.instance(), fake(),
            RequirePrimaryInstitutionUseCase(session.institutionLocalDataSource), GetAccountUseCase(fake("getAccount" to { a -> account.takeIf { a[0] == account.id } })),
            GetPartialPaymentUseCase(fake()), GetPayeeUseCase(fake()), GetDateModelPaymentsConfigurationUseCase(fake()), session.dispatchers, app)
        // The account id is wrapped as the second case of a coproduct, which is what the factory
        // accepts.
        fun askAbout(account: String) = factory.create(AccountId(account).second()).create(AskUsAboutThisNounViewModel::class.java)
        // An account no longer stored closes the screen.
        var closed = false
        // An id the fake does not know. The test passes once exit emits anything.
        askAbout("acct-gone").exit.observeForever { closed = true }
        await { closed }
        val viewModel = askAbout("acct-checking")
        // Waits until the account has been loaded and turned into noun info, so the click below
        // acts on it.
        await { viewModel.viewState.value.nounInfo.isDefined() }
        viewModel.onStartANewConversationClicked()
        // The click creates a conversation. The screen's navigation value then carries that
        // conversation's id.
        await { viewModel.exitAndNavigateToConversation.value != null }
        val conversationId = viewModel.exitAndNavigateToConversation.value!!
        // The new conversation must hold exactly one draft attachable, and it must be a noun (the
        // Left side). The cast fails on anything else.
        val draft = kodein.instance<DraftAttachablesRepository>().currentAttachables(conversationId).single() as Either.Left<NounInfo>
        // The noun's title and reference id are the account's name and id.
        assertEquals("Everyday Checking" to "acct-checking", draft.value.title to draft.value.referenceId)

        // Sending the draft: its noun goes out over the socket and is kept as the server echoes it.
        val socket = kodein.instance<ConversationService>()
        assertEquals(ServerConnectionStatus.Connected, socket.connected())
        // Moves the conversation's current draft attachables into the conversation, where the noun
        // waits to be sent.
        runBlocking { kodein.instance<AddCurrentAttachablesToConversationUseCase>().run(conversationId) }
        val sender = kodein.instance<SendNounProcessor>()
        // The first emission of pending items must hold exactly one item, the noun. processItem
        // sends it over the connected socket, and blockingAwait waits for that to complete.
        val pending = sender.fetchItems().blockingFirst().single()
        sender.processItem(pending).blockingAwait()
        // Once the server echoes it, the stored noun's status is SENT.
        assertEquals(NounStatus.SENT, kodein.instance<NounRepository>().getNounSync(pending.elementId).orNull()!!.status)
        val details = kodein.instance<ConversationsService>().getConversationDetails(conversationId).blockingGet().orNull()!!
        // The server's copy equals the pending noun except for status SENT and the author the
        // server filled in.
        assertEquals(listOf(pending.copy(status = NounStatus.SENT, author = details.nouns.single().author)), details.nouns)
        socket.disconnect()
    }

    @Test
    fun anArchivedConversationIsArchivedOnTheServerAndAnUnsentDraftIsOnlyDropped() {
        // One conversation with messages on the server, and one draft that was never sent.
        val written = conversationWithTheAgent()
        val draft = runBlocking { kodein.instance<CreateNewConversationUseCase>().run(Unit) }
        // Archiving only marks the conversations locally. The processor below performs the pending
        // work.
        runBlocking { listOf(written, draft).forEach { kodein.instance<ArchiveConversationUseCase>().run(it) } }
        val archiver = kodein.instance<ArchiveConversationProcessor>()
        // Processes every pending archive item from the first emission, one after another, each
        // awaited before the next.
        archiver.fetchItems().blockingFirst().forEach { archiver.processItem(it).blockingAwait() }
        val conversations = kodein.instance<ConversationRepository>()
        // The written conversation stays stored with status Archived, while the draft is removed
        // entirely (None).
        assertEquals(Some(ConversationStatus.Archived), conversations.getConversationSync(written).map { it.status })
        assertEquals(None, conversations.getConversationSync(draft))
        // Looks up the conversation in the server's state for this user. The cast fails if the
        // entry is not a JSON object.
        val onServer = StandInServer.state!!.find(jordan.id, "conversations", written.id) as JsonObject
        // get returns null when the server has no archived flag, and the comparison to true then
        // fails.
        assertEquals(true, onServer.get("archived")?.asBoolean)
    }

    @Test
    fun conversationDetailsShowTheJoinedAgentAndTheInstitutionsHours() {
        val conversationId = conversationWithTheAgent()
        // A child graph that extends the app's graph and adds the details fragment module, which
        // is where the details view model factory is bound.
        val factory = Kodein { extend(app.kodein); import(conversationDetailsFragmentModule()) }.direct.instance<ConversationDetailsViewModelFactory>()
        val viewModel = factory.create(conversationId).create(ConversationDetailsViewModel::class.java)
        // Both parts load separately, so the test waits until both are present before reading the
        // state.
        await { viewModel.viewState.value.run { joinedAgents.isNotEmpty() && institutionDetails.isDefined() } }
        val state = viewModel.viewState.value
        assertEquals(listOf("Dana Ortiz"), state.joinedAgents.map { "${it.firstName} ${it.lastName}" })
        // The institution details carry the hours text and the institution's agents, whose first
        // names are compared.
        assertEquals("Mon-Fri 8am-6pm" to listOf("Dana"), state.institutionDetails.orNull()!!.run { hoursMessage to agents.map { it.firstName } })
        // An agent the institution doesn't have is not found.
        assertEquals(ConversationsError.left(), kodein.instance<AgentService>().getAgentDetails(UserId("agent-9")).blockingGet())
    }

    @Test
    fun anAuthenticatedFormOpensAtTheInstitutionsFormAddress() = runBlocking {
        val institution = storedInstitution()
        // Its form id, version id, submission id and conversation id are the values that must
        // appear in the query string below.
        val form = AuthenticatedForm(ConversationId("c-7"), AuthenticatedFormElementId("element-1"), Author(UserId("agent-1")), Date(),
            "Change of address", FormId("form-4"), FormVersionId("v2"), FormSubmissionId("s-9"), FormStatus.NotStarted)
        // Saved locally. The use case looks forms up by element id in this repository.
        kodein.instance<AuthenticatedFormsRepository>().save(form)
        val load = kodein.instance<LoadAuthenticatedFormUrlFromConversationUseCase>()
        // Expected address: the server URL, the forms path with the stored institution's id, then
        // the form's ids. The conversation id goes in as the source id, with the source type set
        // to conversations.
        val address = System.getProperty(StandInServer.URL_PROPERTY) + "a/authenticated-forms/api/institutions/${institution.id.id}/" +
            "?formId=form-4&versionId=v2&submissionId=s-9&sourceType=conversations&sourceId=c-7"
        assertEquals(LoadAuthenticatedFormUrlResult(address, "Change of address"), load.run(form.elementId))
        // An element id that was never saved gives null, not an error.
        assertNull(load.run(AuthenticatedFormElementId("element-2")))
    }

    @Test
    fun theInboxFiltersMessagesAlertsAndConversationsAndStartsANewConversationFromIt() {
        storedInstitution()
        // Reads a private Provider field of the session component by reflection and returns its
        // instance. The cast to T is unchecked, so a wrong type only fails where the value is
        // used.
        fun <T> provided(name: String) = session.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(session).let { (it as Provider<*>).get() as T }
        runBlocking { // what the app's sync stores of the user's messages and alerts
            // Syncs what the server holds of the user's messages and alerts into local storage,
            // which the inbox then reads.
            assertEquals(SyncMessagesUseCase.Result.Success, provided<SyncMessagesUseCase>("syncMessagesUseCaseProvider").run())
            assertEquals(SyncAlertsUseCase.Result.Success, provided<SyncAlertsUseCase>("syncAlertsUseCaseProvider").run())
        }
        // The factory comes from the session the same way, and create() is then asked for the
        // inbox view model.
        val inbox = provided<MessageListViewModelFactory>("messageListViewModelFactoryProvider").create().create(MessageListViewModel::class.java)
        // Null until the view state has a value. This lets the waits below compare against a list
        // safely.
        fun shown() = inbox.viewState.value?.filteredListItems?.map { it.itemType() }
        // Either order is accepted, because the test does not fix whether the message or the alert
        // comes first.
        await { shown() == listOf(MESSAGE, ALERT) || shown() == listOf(ALERT, MESSAGE) }
        // The filter order gives the indexes used below: 1 selects conversations, 2 alerts and 3
        // messages.
        assertEquals(listOf(ALL, CONVERSATION, ALERT, MESSAGE), inbox.filterState.value.filterItems.map { it.second })

        // "+" starts a conversation: a draft stored under a new id, which the inbox opens and lists among conversations.
        inbox.onCreateNewConversationClicked()
        await { inbox.navigateToDetailsItem.value != null }
        // The navigation target is a three-way coproduct. Its third case holds the id of the
        // started conversation.
        val started = (inbox.navigateToDetailsItem.value as Third).c
        inbox.onFilterSelected(1)
        await { shown() == listOf(CONVERSATION) }
        // The conversation filter lists exactly the started conversation, read from each item's
        // third-case id.
        assertEquals(listOf(started), inbox.viewState.value!!.filteredListItems.map { (it.id() as Third).c })
        // The new draft is stored locally as an Open conversation.
        assertEquals(Some(ConversationStatus.Open), kodein.instance<ConversationRepository>().getConversationSync(started).map { it.status })
        inbox.onFilterSelected(2)
        await { shown() == listOf(ALERT) }
        inbox.onFilterSelected(3)
        await { shown() == listOf(MESSAGE) }
    }

    companion object {
        /**
         * The server is started once for the class and shared by every test, which is why tests
         * that change its state restore it.
         */
        @BeforeClass @JvmStatic fun startServer() { StandInServer.start() }
        @AfterClass @JvmStatic fun stopServer() = StandInServer.stop()
    }
}
