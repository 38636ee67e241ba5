package com.welnemex.conversations.sync

import com.welnemex.conversations.sync.model.ServerConnectionStatus

/**
 * I represent the current connection state of web sockets.
 * I'm a pure data object to clearly express yes/no questions.
 * I can be compared with `==`.
 */
data class ConnectionState(
    val hasInternet: Boolean,
    val webSocketConnectionStatus: ServerConnectionStatus,
    val hasPendingItemsToProcess: Boolean,
    val currentlyConnecting: Boolean,
    val isOnScreen: Boolean,
) {
    /**
     * Open only with internet and a reason to be open (pending items or on screen).
     * DisconnectedAndShouldNotReconnect vetoes it even then.
     */
    private val shouldWebSocketBeOpen =
        hasInternet &&
            (hasPendingItemsToProcess || isOnScreen) &&
            webSocketConnectionStatus !is ServerConnectionStatus.DisconnectedAndShouldNotReconnect
    private val hasWebSocketConnection = webSocketConnectionStatus == ServerConnectionStatus.Connected
    /**
     * Also true while connecting or already disconnected, unlike command, which returns DISCONNECT
     * only for a live connection.
     */
    val shouldCancelCurrentConnection = !shouldWebSocketBeOpen

    val command: ConnectionCommand
        get() = when {
            // currentlyConnecting keeps a second CONNECT from being issued while an attempt is
            // under way.
            shouldWebSocketBeOpen && !hasWebSocketConnection && !currentlyConnecting -> ConnectionCommand.CONNECT
            hasWebSocketConnection && !shouldWebSocketBeOpen -> ConnectionCommand.DISCONNECT
            else -> ConnectionCommand.NOTHING
        }

    fun shouldResetConnectionAttempts(elapsedRealtime: Long): Boolean {
        // A connectedAt of 0 never counts as a successful connection. Example: connectedAt 10000
        // and elapsedRealtime 15000 give 5000 ms, enough to reset; 14999 does not.
        val didSuccessfulReconnect = when (webSocketConnectionStatus) {
            // when disconnected we should make sure that we connected successfully for MIN_MILLISECONDS_FOR_SUCCESSFUL_CONNECTION
            // before resetting the number of retries.
            is ServerConnectionStatus.DisconnectedAndShouldNotReconnect -> webSocketConnectionStatus.connectedAt > 0 &&
                elapsedRealtime - webSocketConnectionStatus.connectedAt >= MIN_MILLISECONDS_FOR_SUCCESSFUL_CONNECTION
            is ServerConnectionStatus.Disconnected -> webSocketConnectionStatus.connectedAt > 0 &&
                elapsedRealtime - webSocketConnectionStatus.connectedAt >= MIN_MILLISECONDS_FOR_SUCCESSFUL_CONNECTION
            else -> false
        }
        return didSuccessfulReconnect && !currentlyConnecting
    }

    private companion object {
        const val MIN_MILLISECONDS_FOR_SUCCESSFUL_CONNECTION: Long = 5000
    }
}
