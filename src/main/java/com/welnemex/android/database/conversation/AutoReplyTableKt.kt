/*
 * Converts between AutoReply and the column values of the autoreply table in both directions, so
 * the DAO can write with toContentValues and read with toDatabaseAutoReply.
 */
@file:JvmName("AutoReplyTableKt")

package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.conversation.AutoReplyTable.Companion.WELNEMEX_ID
import com.welnemex.android.database.conversation.AutoReplyTable.Companion.CONVERSATION_ID
import com.welnemex.android.database.conversation.AutoReplyTable.Companion.ENTERPRISE
import com.welnemex.android.database.conversation.AutoReplyTable.Companion.TEXT
import com.welnemex.android.database.conversation.AutoReplyTable.Companion.TIMESTAMP
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.autoReply.model.AutoReply
import com.welnemex.conversations.autoReply.model.AutoReplyId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

fun AutoReply.toContentValues(): DatabaseColumnContentValues = DatabaseColumnContentValues().apply {
    put(WELNEMEX_ID, elementId.value)
    put(CONVERSATION_ID, conversationId.id)
    // Stored as epoch milliseconds, which toDatabaseAutoReply turns back into a Date; a Date of
    // 1000 ms is written as 1000 and read back as Date(1000).
    put(TIMESTAMP, timestamp.time)
    put(TEXT, text)
    // The flag is stored as integer 1 or 0 and read back with getBoolean.
    put(ENTERPRISE, if (isEnterpriseParticipant) 1 else 0)
}

/**
 * Reads the cursor's current row, so the caller must first move the cursor onto a row.
 */
fun Cursor.toDatabaseAutoReply() = AutoReply(
    elementId = getString(WELNEMEX_ID).let(::AutoReplyId),
    conversationId = getString(CONVERSATION_ID).let(::ConversationId),
    timestamp = getLong(TIMESTAMP).let(::Date),
    text = getString(TEXT),
    isEnterpriseParticipant = getBoolean(ENTERPRISE),
)
