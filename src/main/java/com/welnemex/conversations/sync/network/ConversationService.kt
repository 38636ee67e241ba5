/*
 * Connects one consumer websocket and turns its traffic into typed Rx streams. connect() resolves
 * the current user id, opens the socket and handles each event: open, close and failure events
 * become ServerConnectionStatus values on one processor. Text frames are parsed with Gson and
 * routed by runtime type to a per-type PublishProcessor, which callers see as a Flowable. The send
 * methods wrap a network model in a WebSocketCommand keyed by a type name and return the socket's
 * Single<Boolean>. connectedAt and shouldNotReconnect are written from socket callbacks on
 * ioScheduler and read by currentConnectionStatus() and disconnect().
 */
package com.welnemex.conversations.sync.network

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.network.NetworkAttachment
import com.welnemex.conversations.attachment.network.toDomain
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedForm
import com.welnemex.conversations.authenticatedForms.model.AuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedForm
import com.welnemex.conversations.authenticatedForms.network.NetworkAuthenticatedFormSubmission
import com.welnemex.conversations.authenticatedForms.network.toDomain
import com.welnemex.conversations.author.model.AgentTyping
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.author.network.NetworkUserId
import com.welnemex.conversations.author.network.NetworkUserJoined
import com.welnemex.conversations.author.network.NetworkUserType
import com.welnemex.conversations.author.network.toDomain
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.network.NetworkAutoReply
import com.welnemex.conversations.autoReply.network.toDomain
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.network.NetworkChooseNoun
import com.welnemex.conversations.choosenoun.network.toDomain
import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.getWebSocketBaseEndpoint
import com.welnemex.conversations.common.persistence.UserRepository
import com.welnemex.conversations.common.util.DateTimeFactory
import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.conversation.network.NetworkReadMarker
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.network.NetworkDeletedElement
import com.welnemex.conversations.deletion.network.toDomain
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.network.NetworkMessage
import com.welnemex.conversations.message.network.toDomain
import com.welnemex.conversations.noun.model.Noun
import com.welnemex.conversations.noun.network.NetworkNoun
import com.welnemex.conversations.noun.network.toDomain
import com.welnemex.conversations.noun.network.toNetwork
import com.welnemex.conversations.sync.model.NetworkKeysTyped
import com.welnemex.conversations.sync.model.ServerConnectionStatus
import com.welnemex.conversations.sync.model.UserJoined
import com.welnemex.conversations.sync.model.WebSocketCommand
import com.welnemex.conversations.sync.model.WebSocketEvent
import com.welnemex.conversations.sync.model.WebSocketReceivedEvent
import com.google.gson.Gson

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

import java.util.Date

import okhttp3.OkHttpClient

/**
 * environment, okHttpClient and verboseLogs are plain constructor parameters, used only to build
 * webSocket.
 */
class ConversationService(
    private val userRepository: UserRepository,
    private val ioScheduler: Scheduler,
    private val logger: Logger,
    private val gson: Gson,
    private val dateTimeFactory: DateTimeFactory,
    environment: Environment,
    okHttpClient: OkHttpClient,
    verboseLogs: Boolean
) {

    /**
     * The endpoint is the environment's websocket base with a fixed consumer path appended; this
     * one RxWebSocket instance is reused by every connect() and disconnect().
     */
    private val webSocket =
        RxWebSocket(environment.getWebSocketBaseEndpoint() + "a/conversations/api/consumer/websocket", okHttpClient, logger, verboseLogs)

    /**
     * Holds the subscription made in connect(); disconnect() disposes it and sets it back to null.
     */
    private var connectDisposable: Disposable? = null
    /**
     * Holds the elapsedRealtime of the last Opened event and is 0 until the first one, so any
     * Disconnected status emitted before a socket has opened carries 0.
     */
    private var connectedAt: Long = 0
    /**
     * Only Failure events change this flag, and disconnect() does not reset it. Once it is true,
     * currentConnectionStatus() reports DisconnectedAndShouldNotReconnect even if the socket is
     * connected, until a later Failure sets it false.
     */
    private var shouldNotReconnect = false

    /**
     * A PublishProcessor keeps no values, so a subscriber that attaches after an event has been
     * emitted never sees that event.
     */
    private val connectionPublisher = PublishProcessor.create<ServerConnectionStatus>()
    private val incomingMessagesPublisher = PublishProcessor.create<Message>()
    private val userJoinedPublisher = PublishProcessor.create<UserJoined>()
    private val agentTypingPublisher = PublishProcessor.create<AgentTyping>()
    private val readMarkerPublisher = PublishProcessor.create<ReadMarker>()
    private val attachmentPublisher = PublishProcessor.create<Attachment>()
    private val nounPublisher = PublishProcessor.create<Noun>()
    private val chooseNounPublisher = PublishProcessor.create<ChooseNoun>()
    private val deletionPublisher = PublishProcessor.create<Deletion>()
    private val formPublisher = PublishProcessor.create<AuthenticatedForm>()
    private val formSubmissionPublisher = PublishProcessor.create<AuthenticatedFormSubmission>()
    private val autoReplyPublisher = PublishProcessor.create<AutoReply>()

    /**
     * getCurrentUserId() is a Single, so the user id is resolved once per subscription and paired
     * with every socket event of that connection. An error in the stream is logged and ends the
     * subscription; nothing here reconnects.
     */
    fun connect() {
        connectDisposable = userRepository.getCurrentUserId()
            .flatMapPublisher { webSocket.connect().map { webSocketEvent -> Pair(it, webSocketEvent) } }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .subscribe(
                { pair ->
                    val currentUserId = pair.first
                    // Kotlin does not smart-cast a property of Pair, which is declared in another
                    // module, so the branches below cast pair.second explicitly.
                    when (pair.second) {
                        is WebSocketEvent.Opened -> {
                            // This time is saved so that every later Disconnected status reports
                            // when the current connection opened.
                            connectedAt = dateTimeFactory.elapsedRealtime()
                            connectionPublisher.onNext(ServerConnectionStatus.Connected)
                        }
                        is WebSocketEvent.Message -> try {
                            onEventMessageReceived(pair.second as WebSocketEvent.Message, currentUserId)
                        } catch (e: Exception) {
                            logger.logError(e)
                        }
                        is WebSocketEvent.Closed -> {
                            connectionPublisher.onNext(ServerConnectionStatus.Disconnected(connectedAt))
                        }
                        is WebSocketEvent.Failure -> {
                            // For example, a Failure event with shouldNotReconnect = true sets the
                            // flag and emits DisconnectedAndShouldNotReconnect(connectedAt). A
                            // Failure event with false emits a plain Disconnected status and
                            // clears the flag.
                            shouldNotReconnect = (pair.second as WebSocketEvent.Failure).shouldNotReconnect
                            val status = if (shouldNotReconnect) {
                                ServerConnectionStatus.DisconnectedAndShouldNotReconnect(connectedAt)
                            } else {
                                ServerConnectionStatus.Disconnected(connectedAt)
                            }
                            connectionPublisher.onNext(status)
                        }
                    }
                },
                { logger.logError(it) }
            )
    }

    fun disconnect() {
        // The subscription is disposed first, so no Closed event from the socket shutdown reaches
        // the handler in connect().
        connectDisposable?.dispose()
        connectDisposable = null
        webSocket.disconnect()
        // No Closed event is observed after the dispose above, so the Disconnected status is
        // emitted here directly.
        connectionPublisher.onNext(ServerConnectionStatus.Disconnected(connectedAt))
    }

    /**
     * Checks run in order, so shouldNotReconnect takes precedence over whether the socket is
     * connected.
     */
    fun currentConnectionStatus(): ServerConnectionStatus {
        return when {
            shouldNotReconnect -> ServerConnectionStatus.DisconnectedAndShouldNotReconnect(connectedAt)
            webSocket.isConnected() -> ServerConnectionStatus.Connected
            else -> ServerConnectionStatus.Disconnected(connectedAt)
        }
    }

    /**
     * This stream is hot and has no current value; callers that need the present state read
     * currentConnectionStatus().
     */
    fun onConnectionStatusChange(): Flowable<ServerConnectionStatus> {
        return connectionPublisher
    }

    fun onIncomingReadMarker(): Flowable<ReadMarker> {
        return readMarkerPublisher
    }

    fun onIncomingMessage(): Flowable<Message> {
        return incomingMessagesPublisher
    }

    fun onDeletion(): Flowable<Deletion> {
        return deletionPublisher
    }

    fun onUserJoinedEvent(): Flowable<UserJoined> {
        return userJoinedPublisher
    }

    fun onAgentTyping(): Flowable<AgentTyping> {
        return agentTypingPublisher
    }

    fun onAttachment(): Flowable<Attachment> {
        return attachmentPublisher
    }

    fun onNoun(): Flowable<Noun> {
        return nounPublisher
    }

    fun onChooseNoun(): Flowable<ChooseNoun> {
        return chooseNounPublisher
    }

    fun onAuthenticatedForm(): Flowable<AuthenticatedForm> {
        return formPublisher
    }

    fun onAuthenticatedFormSubmission(): Flowable<AuthenticatedFormSubmission> {
        return formSubmissionPublisher
    }

    fun onAutoReply(): Flowable<AutoReply> {
        return autoReplyPublisher
    }

    fun sendMessage(message: Message): Single<Boolean> {
        // The author is always sent as a CONSUMER user id, and the date is sent as epoch
        // milliseconds from Date.time.
        val networkMessage = NetworkMessage(message.conversationId.id,
            message.messageId.id,
            NetworkUserId(NetworkUserType.CONSUMER, message.author.userId.id),
            message.date.time,
            message.text
        )

        // The command holds a single map entry whose key names the payload type.
        return webSocket.send(
            WebSocketCommand(
                mapOf<String, Any>(
                    "com.welnemex.conversations.api.Message" to networkMessage
                )
            )
        )
    }

    fun sendTyping(conversationId: ConversationId, userId: UserId): Single<Boolean> {
        val networkUserId = NetworkUserId(NetworkUserType.CONSUMER, userId.id)
        // The timestamp is taken from dateTimeFactory.now() when this method is called, not when
        // the returned Single is subscribed.
        val keysTyped = NetworkKeysTyped(conversationId.id, networkUserId, dateTimeFactory.now().time)
        return webSocket.send(
            WebSocketCommand(
                mapOf<String, Any>("com.welnemex.conversations.api.KeysTyped" to keysTyped)
            )
        )
    }

    fun sendReadMarker(conversationId: ConversationId, timestamp: Date): Single<Boolean> {
        // Deferred so the current user id is read only when subscribed
        return Single.defer {
            val networkUserId = NetworkUserId(NetworkUserType.CONSUMER, userRepository.getCurrentUserIdSync().id)
            // The read timestamp is sent as epoch milliseconds.
            val networkReadMarker = NetworkReadMarker(conversationId.id, networkUserId, timestamp.time)
            webSocket.send(
                WebSocketCommand(
                    mapOf<String, Any>("com.welnemex.conversations.api.ReadMarker" to networkReadMarker)
                )
            )
        }
    }

    fun sendNoun(noun: Noun): Single<Boolean> {
        val networkNoun = noun.toNetwork()
        // This method serializes the command to JSON with gson and uses the String overload of
        // send. The other send methods pass the WebSocketCommand object.
        val text: String = gson.toJson(WebSocketCommand(mapOf<String, Any>("com.welnemex.conversations.api.Noun" to networkNoun)))

        return webSocket.send(text)
    }

    private fun onEventMessageReceived(eventMessage: WebSocketEvent.Message, currentUserId: UserId) {
        // An exception thrown while parsing is caught and logged in connect(). Only this frame is
        // dropped, and later events are still handled.
        val response = gson.fromJson(eventMessage.jsonString, WebSocketReceivedEvent::class.java)

        // The frame's payload is dispatched on its runtime type, which gson's deserialization of
        // WebSocketReceivedEvent decides.
        val receivedEvent = response.event

        // This when is a statement with no else branch, so an event whose type matches none of the
        // branches is dropped without any log.
        when (receivedEvent) {
            is NetworkMessage -> onMessageReceived(receivedEvent, currentUserId)
            is NetworkAttachment -> onAttachmentReceived(receivedEvent, currentUserId)
            is NetworkUserJoined -> onUserJoinedReceived(receivedEvent)
            is NetworkKeysTyped -> onServerKeysTypedReceived(receivedEvent)
            is NetworkReadMarker -> onReadMarkerReceived(receivedEvent)
            is NetworkNoun -> onNounReceived(receivedEvent, currentUserId)
            is NetworkChooseNoun -> onChooseNounReceived(receivedEvent)
            is NetworkDeletedElement -> onDeletionReceived(receivedEvent, currentUserId)
            is NetworkAuthenticatedForm -> onAuthenticatedFormReceived(receivedEvent)
            is NetworkAuthenticatedFormSubmission -> onAuthenticatedFormReceivedSubmission(receivedEvent)
            is NetworkAutoReply -> onAutoReplyReceived(receivedEvent)
        }
    }

    private fun onAuthenticatedFormReceived(event: NetworkAuthenticatedForm) {
        formPublisher.onNext(event.toDomain())
    }

    private fun onAuthenticatedFormReceivedSubmission(event: NetworkAuthenticatedFormSubmission) {
        formSubmissionPublisher.onNext(event.toDomain())
    }

    private fun onDeletionReceived(event: NetworkDeletedElement, currentUserId: UserId) {
        deletionPublisher.onNext(event.toDomain(currentUserId))
    }

    private fun onMessageReceived(remoteMessage: NetworkMessage, currentUserId: UserId) {
        // This method only forwards to onIncomingMessageReceived, passing currentUserId unchanged.
        onIncomingMessageReceived(remoteMessage, currentUserId)
    }

    private fun onReadMarkerReceived(incomingReadMarker: NetworkReadMarker) {
        val readMarker = ReadMarker(
            ConversationId(incomingReadMarker.conversationId),
            UserId(incomingReadMarker.userId.id),
            incomingReadMarker.timestamp
        )
        readMarkerPublisher.onNext(readMarker)
    }

    private fun onIncomingMessageReceived(incomingMessage: NetworkMessage, currentUserId: UserId) {
        // currentUserId is the id resolved once in connect(), not one read again for each message.
        val message = incomingMessage.toDomain(currentUserId)
        incomingMessagesPublisher.onNext(message)
    }

    private fun onServerKeysTypedReceived(keysTyped: NetworkKeysTyped) {
        // Only ENTERPRISE users' typing events are published; for example, a KeysTyped event whose
        // userType is CONSUMER returns here with nothing emitted.
        if (keysTyped.userId.userType != NetworkUserType.ENTERPRISE) return
        val agentTyping = AgentTyping(
            UserId(keysTyped.userId.id),
            ConversationId(keysTyped.conversationId),
            keysTyped.userDetails.toDomain(UserId(keysTyped.userId.id))
        )
        // offer() drops the item and returns false if any subscriber has no outstanding request.
        // The onNext() calls used elsewhere would instead fail such a subscriber with
        // MissingBackpressureException.
        agentTypingPublisher.offer(agentTyping)
    }

    private fun onUserJoinedReceived(userJoined: NetworkUserJoined) {
        // As with typing events, join events from non-ENTERPRISE users are ignored.
        if (userJoined.userId.userType != NetworkUserType.ENTERPRISE) return
        userJoinedPublisher.onNext(
            UserJoined(
                ConversationId(userJoined.conversationId),
                UserId(userJoined.userId.id),
                Date(userJoined.timestamp),
                userJoined.userDetails.toDomain(UserId(userJoined.userId.id))
            )
        )
    }

    private fun onAttachmentReceived(attachment: NetworkAttachment, currentUserId: UserId) {
        // The attachment, like messages, nouns and deletions, is mapped with the connection's
        // currentUserId.
        attachmentPublisher.onNext(attachment.toDomain(currentUserId))
    }

    private fun onNounReceived(noun: NetworkNoun, currentUserId: UserId) {
        nounPublisher.onNext(noun.toDomain(currentUserId))
    }

    private fun onChooseNounReceived(chooseNoun: NetworkChooseNoun) {
        // Choose-noun events are mapped without the user id, as are forms, form submissions and
        // auto-replies.
        chooseNounPublisher.onNext(chooseNoun.toDomain())
    }

    private fun onAutoReplyReceived(autoReply: NetworkAutoReply) {
        autoReplyPublisher.onNext(autoReply.toDomain())
    }
}
