/*
 * Wraps an OkHttp web socket as an RxJava stream of WebSocketEvent values. connect builds a shared
 * Flowable that opens the socket on first subscription, and a listener turns each socket callback
 * into an event on that stream's emitter. The nullable webSocket field is shared state: it is set
 * when the socket is created, cleared by disconnect, and cleared on stream completion only while
 * it still holds that stream's socket. Both send methods read the field when their Single is
 * subscribed, so they yield false when no socket is held.
 */
package com.welnemex.conversations.sync.network

import com.welnemex.conversations.common.util.Logger
import com.welnemex.conversations.sync.model.WebSocketCommand
import com.welnemex.conversations.sync.model.WebSocketEvent
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import java.util.concurrent.Callable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class RxWebSocket(
    private val webSocketUrl: String,
    private val okHttpClient: OkHttpClient,
    private val logger: Logger,
    private val verboseLogs: Boolean
) {

    @Volatile
    var webSocket: WebSocket? = null

    val gson = Gson()

    fun connect(): Flowable<WebSocketEvent> {
        // Throws IllegalStateException while a socket is still held, so call disconnect or let the
        // previous stream complete before reconnecting.
        check(webSocket == null)
        return initiateStream()
    }

    private fun initiateStream(): Flowable<WebSocketEvent> {
        var streamSocket: WebSocket? = null

        // The block runs on first subscription, not when connect returns. streamSocket remembers
        // this stream's own socket, so a late completion of an older stream cannot clear a newer
        // socket.
        val webSocketHandlerFlowable: Flowable<WebSocketEvent> = Flowable.create<WebSocketEvent>({ emitter ->
            val request = Request.Builder()
                .url(webSocketUrl)
                .build()
            val webSocketListener = WebSocketListenerToEmitter(emitter, logger, verboseLogs)
            webSocket = okHttpClient.newWebSocket(request, webSocketListener).also { streamSocket = it }
        }, BackpressureStrategy.MISSING)
            .doOnComplete { if (webSocket === streamSocket) webSocket = null }

        // publish().autoConnect() shares one upstream among all subscribers, so only one socket is
        // opened. Late subscribers miss earlier events, and BackpressureStrategy.MISSING pushes
        // events without buffering for slow consumers.
        return webSocketHandlerFlowable
            .publish()
            .autoConnect()
    }
    fun disconnect() {
        // The field is cleared at once, so isConnected turns false before onClosed arrives for
        // this socket.
        webSocket?.close(1000, "Normal closure")
        webSocket = null
    }
    /**
     * This is true as soon as a socket exists, even before onOpen has fired.
     */
    fun isConnected(): Boolean {
        return webSocket != null
    }

    fun send(data: WebSocketCommand): Single<Boolean> {
        val cmdFunc = Callable {

            val output = gson.toJson(data)
            // Without verbose logging only the first command key is logged, and nothing is logged
            // when the command map is empty.
            when {
                verboseLogs -> { logger.log("Send: $output") }
                data.command.isNotEmpty() -> { logger.log("Send: ${data.command.keys.first()}") }
            }
            // OkHttp returns false when the frame cannot be queued, and a null field also gives
            // false.
            webSocket?.send(output) ?: false
        }
        return Single.fromCallable(cmdFunc)
    }
    fun send(message: String): Single<Boolean> {
        val cmdFunc = Callable {
            webSocket?.send(message) ?: false
        }
        return Single.fromCallable(cmdFunc)
    }

    private class WebSocketListenerToEmitter(
        private val emitter: FlowableEmitter<WebSocketEvent>,
        private val logger: Logger,
        private val verboseLogs: Boolean
    ) : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            logger.log("onOpen")
            emitter.onNext(WebSocketEvent.Opened)
        }

        override fun onMessage(webSocket: WebSocket, jsonString: String) {
            if (verboseLogs) {
                logger.log("onMessage $jsonString")
            } else {
                logger.log("onMessage [REDACTED]")
            }
            emitter.onNext(WebSocketEvent.Message(jsonString))
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            logger.log("onMessage $bytes")
            // Binary frames never become events. The error is thrown inside OkHttp's listener
            // callback.
            throw NotImplementedError("Message with ByteString body not currently handled")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            logger.log("onClosed $code - $reason")
            // Closed is emitted before completion, and completion runs doOnComplete, which clears
            // the socket field if it still holds this stream's socket.
            emitter.onNext(WebSocketEvent.Closed(code, reason))
            emitter.onComplete()
        }

        override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
            logger.log("onFailure $throwable")
            // Flags the failure as a client error when the response code is 4xx
            emitter.onNext(WebSocketEvent.Failure(response?.code?.let { (400..499).contains(it) } ?: false))
            // A failure completes the stream just like a close does, so subscribers never receive
            // onError.
            emitter.onComplete()
        }
    }
}
