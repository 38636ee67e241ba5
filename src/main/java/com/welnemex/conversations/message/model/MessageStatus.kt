package com.welnemex.conversations.message.model

/**
 * Delivery state as acknowledged by the server, with two values.
 */
enum class MessageStatus {
    /**
     * The message is not yet confirmed sent to the server
     */
    PENDING_SEND,

    /**
     * Message is confirmed sent to server
     */
    CONFIRMED,
}
