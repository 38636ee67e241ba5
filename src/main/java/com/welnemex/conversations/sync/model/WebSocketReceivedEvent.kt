/*
 * Wraps a received event whose payload may be of any type or null.
 */
package com.welnemex.conversations.sync.model

data class WebSocketReceivedEvent(val event: Any?)
