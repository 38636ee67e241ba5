/*
 * Converts a DehydratedConversation to and from a ConversationsTable row. toContentValues writes
 * each field, and Cursor.toDatabaseConversation reads the same columns back. Fields that are
 * nullable, boolean or enum are stored as integers: a null lastReadDate becomes 0, the
 * pending-sync flag becomes 1 or 0, and status becomes 1 to 3. The two directions must change
 * together, or rows written by one side will be read wrongly by the other.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation

internal fun DehydratedConversation.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        put(ConversationsTable.WELNEMEX_ID, conversationId.id)
        putOptionString(ConversationsTable.DRAFT_MESSAGE, draftMessage)
        put(ConversationsTable.DRAFT_TIMESTAMP, draftTimestamp)
        put(ConversationsTable.UNREAD_COUNT, unreadCount)
        put(ConversationsTable.STATUS, status.toInt())
        // A null read date is written as 0, and the reader turns any value of 0 or less back into
        // null, so a stored 0 never comes back as a real timestamp.
        put(ConversationsTable.LAST_READ_TIME, lastReadDate ?: 0L)
        // The reader treats only 1 as true, so any other stored value reads back as false.
        put(ConversationsTable.IS_PENDING_READ_MARKER_SYNC, if (isPendingReadMarkSync) 1 else 0)
        put(ConversationsTable.STARTED_BY, startedBy?.id)
    }

internal fun Cursor.toDatabaseConversation(): DehydratedConversation {
    return DehydratedConversation(
        conversationId = ConversationId(getString(ConversationsTable.WELNEMEX_ID)),
        draftMessage = getOptionString(ConversationsTable.DRAFT_MESSAGE),
        draftTimestamp = getLong(ConversationsTable.DRAFT_TIMESTAMP),
        unreadCount = getInt(ConversationsTable.UNREAD_COUNT),
        status = getInt(ConversationsTable.STATUS).toConversationStatus(),
        lastReadDate = getLong(ConversationsTable.LAST_READ_TIME).takeIf { it > 0 },
        isPendingReadMarkSync = getInt(ConversationsTable.IS_PENDING_READ_MARKER_SYNC) == 1,
        startedBy = getOptionString(ConversationsTable.STARTED_BY).map { UserId(it) }.orNull()
    )
}

/**
 * These integers are what is persisted, so renumbering them changes the meaning of rows already
 * stored; they must match toConversationStatus.
 */
internal fun ConversationStatus.toInt(): Int {
    return when (this) {
        ConversationStatus.Open -> 1
        ConversationStatus.PendingToArchive -> 2
        ConversationStatus.Archived -> 3
    }
}

private fun Int.toConversationStatus(): ConversationStatus {
    when (this) {
        1 -> return ConversationStatus.Open
        2 -> return ConversationStatus.PendingToArchive
        3 -> return ConversationStatus.Archived
    }
    // Any stored status outside 1 to 3, such as 0, throws IllegalStateException, so reading that
    // row fails.
    error("Invalid ConversationStatus: $this")
}
