/*
 * Converts Deletion values into column values for writing and cursor rows back into Deletion for
 * reading, storing enums and dates as integers. Every column written by toContentValues is read
 * back by toDatabaseDeletion, and the element-type codes are mapped in both directions, so the two
 * sides must change together.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.conversation.DeletionTable.Companion.AUTHOR_ID
import com.welnemex.android.database.conversation.DeletionTable.Companion.WELNEMEX_ID
import com.welnemex.android.database.conversation.DeletionTable.Companion.CONVERSATION_ID
import com.welnemex.android.database.conversation.DeletionTable.Companion.ELEMENT_AUTHOR_ID
import com.welnemex.android.database.conversation.DeletionTable.Companion.ELEMENT_TIMESTAMP
import com.welnemex.android.database.conversation.DeletionTable.Companion.ELEMENT_TYPE
import com.welnemex.android.database.conversation.DeletionTable.Companion.IS_OUTGOING
import com.welnemex.android.database.conversation.DeletionTable.Companion.TIMESTAMP
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.deletion.model.ChangeLog
import com.welnemex.conversations.deletion.model.Deletion
import com.welnemex.conversations.deletion.model.DeletionId
import com.welnemex.conversations.deletion.model.ElementType
import java.util.Date

/**
 * The deletion's own author and date go to AUTHOR_ID and TIMESTAMP, while the author and time of
 * the inner ChangeLog go to the ELEMENT_ columns. Both dates are stored as epoch milliseconds.
 */
fun Deletion.toContentValues(): DatabaseColumnContentValues = DatabaseColumnContentValues().apply {
    put(WELNEMEX_ID, deletionId.id)
    put(AUTHOR_ID, author.userId.id)
    put(TIMESTAMP, date.time)
    put(IS_OUTGOING, if (direction == Direction.OUTGOING) 1 else 0)
    put(CONVERSATION_ID, conversationId.id)
    put(ELEMENT_TYPE, elementType.toContentValue())
    put(ELEMENT_AUTHOR_ID, deletion.author.userId.id)
    put(ELEMENT_TIMESTAMP, deletion.timestamp.time)
}

/**
 * Any IS_OUTGOING value other than 1 reads as INCOMING, and element types are decoded through
 * toElementType.
 */
fun Cursor.toDatabaseDeletion(): Deletion = Deletion(
    deletion = ChangeLog(
        author = Author(UserId(getString(ELEMENT_AUTHOR_ID))),
        timestamp = Date(getLong(ELEMENT_TIMESTAMP))
    ),
    conversationId = ConversationId(getString(CONVERSATION_ID)),
    deletionId = DeletionId(getString(WELNEMEX_ID)),
    author = Author(UserId(getString(AUTHOR_ID))),
    direction = if (getInt(IS_OUTGOING) == 1) Direction.OUTGOING else Direction.INCOMING,
    date = Date(getLong(TIMESTAMP)),
    elementType = getInt(ELEMENT_TYPE).toElementType(),
)

/**
 * Unrecognized is written as -1. toElementType has no branch for -1, so it falls to else and reads
 * back as Unrecognized.
 */
private fun ElementType.toContentValue(): Int = when (this) {
    ElementType.Unrecognized -> -1
    ElementType.Message -> 0
    ElementType.Attachment -> 1
    ElementType.Noun -> 2
    ElementType.ChooseNoun -> 3
    ElementType.AuthenticatedForm -> 4
}

/**
 * Reverses toContentValue for codes 0 to 4; any other code, such as 7 or -1, becomes Unrecognized
 * instead of failing.
 */
private fun Int.toElementType(): ElementType = when (this) {
    0 -> ElementType.Message
    1 -> ElementType.Attachment
    2 -> ElementType.Noun
    3 -> ElementType.ChooseNoun
    4 -> ElementType.AuthenticatedForm
    else -> ElementType.Unrecognized
}
