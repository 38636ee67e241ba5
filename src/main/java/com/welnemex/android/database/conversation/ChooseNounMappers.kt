/*
 * Converts between the ChooseNoun model and a chooseNouns table row, in both directions, using the
 * column definitions on ChooseNounTable.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.choosenoun.model.ChooseNounId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

fun ChooseNoun.toContentValues(): DatabaseColumnContentValues {
    return DatabaseColumnContentValues().apply {
        put(ChooseNounTable.WELNEMEX_ID, elementId.id)
        put(ChooseNounTable.CONVERSATION_ID, conversationId.id)
        put(ChooseNounTable.AUTHOR_ID, author.userId.id)
        // Stored as epoch milliseconds from Date.time; the reader rebuilds it with Date(getLong),
        // so a Date of 1000 ms comes back as 1000.
        put(ChooseNounTable.TIMESTAMP, timestamp.time)
        put(ChooseNounTable.SOURCE, source)
        put(ChooseNounTable.TYPE, type)
    }
}

/**
 * Reads the cursor's current row, so the caller must first move the cursor onto a row, as the DAO
 * loops do.
 */
fun Cursor.toDatabaseChooseNoun() = ChooseNoun(
    elementId = ChooseNounId(getString(ChooseNounTable.WELNEMEX_ID)),
    conversationId = ConversationId(getString(ChooseNounTable.CONVERSATION_ID)),
    timestamp = Date(getLong(ChooseNounTable.TIMESTAMP)),
    source = getString(ChooseNounTable.SOURCE),
    type = getString(ChooseNounTable.TYPE),
    author = Author(UserId(getString(ChooseNounTable.AUTHOR_ID)))
)
