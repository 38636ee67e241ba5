/*
 * Models network reachability as one of two singleton states, connected or disconnected.
 */
package com.welnemex.conversations.sync.model

sealed class NetworkConnectionStatus {
    object Connected : NetworkConnectionStatus()
    object Disconnected : NetworkConnectionStatus()
}
