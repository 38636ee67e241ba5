/*
 * Wraps a command as a map from string keys to values of any type.
 */
package com.welnemex.conversations.sync.model

data class WebSocketCommand(val command: Map<String, Any>)
