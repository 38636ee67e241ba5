package com.welnemex.android.conversations.persistence

import io.reactivex.Flowable

/**
 * Source of the number of unread conversation elements shown on the messages entry.
 */
interface UnreadMessageDataSource {
    /**
     * Sum of the unread counts of the open conversations, emitted again on every change.
     */
    fun observeOpenConversationUnreadMessageCount(): Flowable<Int>
}
