/*
 * Models socket events as a closed set: opened, a text message, a failure flagging whether not to
 * reconnect, and a close with code and reason.
 */
package com.welnemex.conversations.sync.model

sealed class WebSocketEvent {
    object Opened : WebSocketEvent()
    data class Message(val jsonString: String) : WebSocketEvent()
    data class Failure(val shouldNotReconnect: Boolean) : WebSocketEvent()
    data class Closed(val code: Int, val reason: String) : WebSocketEvent()
}
