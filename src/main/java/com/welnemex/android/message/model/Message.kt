/*
 * Holds one message's content and read state, plus syncStatus and syncTimestamp, which track a
 * local change still waiting to reach the server.
 */
package com.welnemex.android.message.model

data class Message(
    val welnemexId: String,
    val title: String,
    val description: String,
    val messageHtml: String,
    val date: Long,
    val read: Boolean,
    val originallyReadAt: Long,
    val syncStatus: MessageSyncStatus,
    val syncTimestamp: Long,
) {
    companion object {
        const val UNREAD_TIME = Int.MIN_VALUE
    }
}
