/*
 * Lists the three outcomes of a connection decision: connect, disconnect or nothing.
 */
package com.welnemex.conversations.sync

enum class ConnectionCommand {
    CONNECT,
    DISCONNECT,
    NOTHING,
}
