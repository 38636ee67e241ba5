package com.welnemex.conversations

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

    private val app get() = RuntimeEnvironment.getApplication() as GripApplication
    private lateinit var kodein: DKodein
    private val jordan = UserId("user-jordan")

    @Before
    fun signIn() {
        val session = app.userSessionManager.requireUserSession(app.userSessionManager.getActiveLocalUserId())
        val tokens = session.userSessionComponent.tokenLocalDataSource
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthenticationInterceptor({ tokens }, { zeroClock }, { "grip-test" }, { "client" }, { "secret" })).build()
        val noUserOnDevice = object : ExistingSignedInUserDetector { override fun findExistingSignedInUserWithUserId(user: UserVo) = None }
        // Keeps the signed-in user where the conversations graph reads the current user from (the session's user table).
        val storeUser = object : SignInSuccessProcessor {
            override suspend fun processSuccess(user: UserVo, timeBasedPasscodeConfiguration: TimeBasedPasscodeConfiguration?,
                primaryInstitutionId: InstitutionId?, jwt: String?, taskId: String?) = session.userSessionComponent.userDao.updateUser(user).right()
        }
        val service = SignInService.newInstance(api(System.getProperty(StandInServer.URL_PROPERTY)!!, SignInApi, client), tokens,
            noUserOnDevice, TaskManager({}, {}, unconfined), storeUser)
        val institutionId = StandInServer.state!!.institution.get("id").asString
        assertEquals(SignInResult.Success, service.signIn(LoginNetworkRequest(institutionId, "jordan", "Sunny-Day-42", "device-1", noDeviceInfo, null)).blockingGet())
        kodein = app.kodein.direct
    }

    /** One app per process on a device: the next test's GripApplication must not find this one's managers (as AppStartTest). */
    @After
    fun forgetApp() = listOf("gripUserManager", "gripUserSessionManager").forEach {
        GripApplication::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    private fun ConversationService.connected(): ServerConnectionStatus {
        val statuses = onConnectionStatusChange().test()
        connect()
        return statuses.awaitCount(1).values().first()
    }

    private fun attachment(conversationId: ConversationId, file: File) = Attachment(AttachmentId(kodein.instance<IdFactory>().createNewId()),
        conversationId, Author(jordan), Direction.OUTGOING, file.name, Date(), file.length(),
        AttachmentStatus.Pending(AttachmentDirection.UPLOAD), "text/plain", None)

    @Test
    fun aMessageIsStoredEchoedAndAnsweredByTheAgentAndReadMarkersAreKept() {
        val socket = kodein.instance<ConversationService>()
        val incoming = socket.onIncomingMessage().test()
        val markers = socket.onIncomingReadMarker().test()
        assertEquals(ServerConnectionStatus.Connected, socket.connected())

        val conversationId = ConversationId(kodein.instance<IdFactory>().createNewId())
        val sent = Message(MessageId(kodein.instance<IdFactory>().createNewId()), conversationId, Author(jordan), Date(),
            Direction.OUTGOING, "Is my new card on its way?", MessageStatus.PENDING_SEND, false)
        assertTrue(socket.sendMessage(sent).blockingGet())

        // The server's copy of the message (confirmed), then the agent's answer, composed from it.
        val (echo, reply) = incoming.awaitCount(2).values()
        assertEquals(sent.copy(status = MessageStatus.CONFIRMED, author = echo.author), echo)
        assertEquals(Direction.INCOMING, reply.direction)
        assertEquals("Thanks, we received: Is my new card on its way?", reply.text)
        assertEquals("Dana", reply.author.firstName)

        // Kept in the conversation the REST calls read, with the read marker the app sends.
        assertTrue(socket.sendReadMarker(conversationId, reply.date).blockingGet())
        assertEquals(reply.date.time, markers.awaitCount(1).values().single().timestamp)
        val conversations = kodein.instance<ConversationsService>()
        val details = conversations.getConversationDetails(conversationId).blockingGet().orNull()!!
        assertEquals(listOf(sent.messageId, reply.messageId), details.messages.map { it.messageId })
        assertEquals(Some(reply.date), details.readMarker)
        val overview = conversations.getConversations().blockingGet().orNull()!!.single { it.conversationId == conversationId }
        assertEquals(listOf("Dana") to 0, overview.agents.map { it.firstName } to overview.unreadCount)
        socket.disconnect()
    }

    @Test
    fun anUploadedAttachmentDownloadsBackAndJoinsItsConversation() {
        val service = kodein.instance<AttachmentService>()
        val file = File.createTempFile("statement", ".txt").apply { writeText("March statement, page 1"); deleteOnExit() }
        val attachment = attachment(ConversationId(kodein.instance<IdFactory>().createNewId()), file)
        assertEquals(FileProgressStatus.Completed.right(), service.uploadAttachment(file, attachment).blockingLast())

        val copy = File.createTempFile("download", ".txt").apply { deleteOnExit() }
        assertEquals(FileProgressStatus.Completed.right(), service.downloadAttachment(attachment, copy).blockingLast())
        assertEquals("March statement, page 1", copy.readText())
        val details = kodein.instance<ConversationsService>().getConversationDetails(attachment.conversationId).blockingGet().orNull()!!
        assertEquals(listOf(file.name to file.length()), details.attachments.map { it.filename to it.fileSizeInBytes })
    }

    @Test
    fun withoutATokenTheSocketIsRefusedForGoodAndUploadsFail() {
        runBlocking { app.userSessionManager.requireUserSession(app.userSessionManager.getActiveLocalUserId()).userSessionComponent.tokenLocalDataSource.deleteJwt() }
        val socket = kodein.instance<ConversationService>()
        assertTrue(socket.connected() is ServerConnectionStatus.DisconnectedAndShouldNotReconnect)

        val file = File.createTempFile("statement", ".txt").apply { writeText("page 2"); deleteOnExit() }
        assertEquals(AttachmentError.left(), kodein.instance<AttachmentService>().uploadAttachment(file, attachment(ConversationId("c-1"), file)).blockingLast())
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StandInServer.start() }
        @AfterClass @JvmStatic fun stopServer() = StandInServer.stop()
    }
}
