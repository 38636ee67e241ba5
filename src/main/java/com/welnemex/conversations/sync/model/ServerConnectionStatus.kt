/*
 * Models server connection state as connected, disconnected, or disconnected with reconnection
 * ruled out.
 */
package com.welnemex.conversations.sync.model

sealed class ServerConnectionStatus {
    object Connected : ServerConnectionStatus()
    /**
     * Both disconnected variants keep the connectedAt time.
     */
    data class Disconnected(val connectedAt: Long) : ServerConnectionStatus()
    data class DisconnectedAndShouldNotReconnect(val connectedAt: Long) : ServerConnectionStatus()
}
