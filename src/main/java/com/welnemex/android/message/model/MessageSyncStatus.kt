package com.welnemex.android.message.model

/* The sync status of a message with the server. */
enum class MessageSyncStatus {
    /** The message has no pending changes. */
    NONE,

    /** The message is marked as read locally and needs synced as read on the server. */
    READ,

    /** The message is marked as deleted locally and needs deleted on the server. */
    DELETE
}
