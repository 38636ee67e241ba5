/*
 * Maps a Message to and from a row of ConversationMessagesTable. toContentValues writes each field
 * under its column, and toDatabaseMessage reads the same columns back from a cursor. Direction and
 * the edited flag are stored as 1 or 0 integers. The message status is stored as 0 or 1 through
 * two private helpers that must stay exact inverses of each other.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getInt
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.Direction
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.MessageId
import com.welnemex.conversations.message.model.MessageStatus
import java.util.Date

fun Message.toContentValues(): DatabaseColumnContentValues {
  val cv = DatabaseColumnContentValues()
  cv.put(ConversationMessagesTable.WELNEMEX_ID, messageId.id)
  cv.put(ConversationMessagesTable.CONVERSATION_ID, conversationId.id)
  cv.put(ConversationMessagesTable.AUTHOR_ID, author.userId.id)
  // Date.time is milliseconds since the epoch, so Date(1500) is stored as 1500 and read back by
  // Date(getLong(...)).
  cv.put(ConversationMessagesTable.TIMESTAMP, date.time)
  // OUTGOING is written as 1 and any other direction as 0; on reading, only 1 gives OUTGOING and
  // every other value gives INCOMING.
  cv.put(ConversationMessagesTable.IS_OUTGOING, if (direction == Direction.OUTGOING) 1 else 0)
  cv.put(ConversationMessagesTable.TEXT, text)
  cv.put(ConversationMessagesTable.STATUS, toDatabase(status))
  cv.put(ConversationMessagesTable.EDITED, if (edited) 1 else 0)
  return cv
}

/**
 * The cursor must already be positioned on a row that holds every ConversationMessagesTable column
 * read here.
 */
fun Cursor.toDatabaseMessage(): Message = Message(
  messageId = MessageId(id = getString(ConversationMessagesTable.WELNEMEX_ID)),
  conversationId = ConversationId(id = getString(ConversationMessagesTable.CONVERSATION_ID)),
  author = Author(
    userId = UserId(id = getString(ConversationMessagesTable.AUTHOR_ID))
  ),
  date = Date(getLong(ConversationMessagesTable.TIMESTAMP)),
  direction = if (getInt(ConversationMessagesTable.IS_OUTGOING) == 1) Direction.OUTGOING else Direction.INCOMING,
  text = getString(ConversationMessagesTable.TEXT),
  status = toMessageStatus(getInt(ConversationMessagesTable.STATUS)),
  edited = getInt(ConversationMessagesTable.EDITED) == 1
)

/**
 * A stored value other than 0 or 1 throws IllegalStateException through error, so a corrupt row
 * fails loudly instead of being given a default status.
 */
private fun toMessageStatus(value: Int): MessageStatus = when(value) {
  0 -> MessageStatus.PENDING_SEND
  1 -> MessageStatus.CONFIRMED
  else -> error("Invalid database data, message status should be 0 or 1, got: $value")
}

/**
 * Because the when covers the enum exhaustively, a new MessageStatus will not compile until it
 * gets a number here, and that number also needs a branch in toMessageStatus.
 */
private fun toDatabase(status: MessageStatus): Int = when(status) {
  MessageStatus.PENDING_SEND -> 0
  MessageStatus.CONFIRMED -> 1
}
