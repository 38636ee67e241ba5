/*
 * Converts between agent model objects and database rows. toContentValues builds the column values
 * that AgentDao hands to updateOrInsert, and the Cursor extensions read the current cursor row
 * back into models. toAgentJoined turns a stored join-time record into the conversations model's
 * AgentJoined event.
 */
package com.welnemex.android.database.conversation

import android.database.Cursor
import arrow.core.toOption
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getOptionString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.conversations.author.model.AgentJoined
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.welnemex.conversations.conversation.model.ConversationId
import java.util.Date

/**
 * first is the Author, and second is written to lastUpdated. Nullable text fields pass through
 * toOption, so a null bio or name becomes None rather than a string.
 */
fun Pair<Author, Long>.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        put(AgentTable.WELNEMEX_ID, first.userId.id)
        putOptionString(AgentTable.BIO, first.bio.toOption())
        putOptionString(AgentTable.FIRST_NAME, first.firstName.toOption())
        putOptionString(AgentTable.LAST_NAME, first.lastName.toOption())
        putOptionString(AgentTable.LOCATION, first.location.toOption())
        putOptionString(AgentTable.PHOTO_URL, first.photoUrl.toOption())
        put(AgentTable.LAST_UPDATED, second)
    }

/**
 * This is the inverse of toContentValues. Absent optional columns come back as null, while welnemexId
 * and lastUpdated are read as required values.
 */
fun Cursor.toAgent(): Pair<Author, Long> =
    Pair(
        Author(
            userId = UserId(getString(AgentTable.WELNEMEX_ID)),
            firstName = getOptionString(AgentTable.FIRST_NAME).orNull(),
            lastName = getOptionString(AgentTable.LAST_NAME).orNull(),
            photoUrl = getOptionString(AgentTable.PHOTO_URL).orNull(),
            bio = getOptionString(AgentTable.BIO).orNull(),
            location = getOptionString(AgentTable.LOCATION).orNull(),
        ),
        getLong(AgentTable.LAST_UPDATED)
    )

/**
 * Stores all three fields as given, with joinTime written as a long.
 */
fun ConversationAgentInfo.toContentValues(): DatabaseColumnContentValues =
    DatabaseColumnContentValues().apply {
        put(ConversationAgentJoinTimesTable.AGENT_ID, agentId)
        put(ConversationAgentJoinTimesTable.CONVERSATION_ID, conversationId)
        put(ConversationAgentJoinTimesTable.JOIN_TIME, joinTime)
    }

/**
 * Reads the current row only; callers move the cursor.
 */
fun Cursor.toConversationAgentInfo(): ConversationAgentInfo =
    ConversationAgentInfo(
        agentId = getString(ConversationAgentJoinTimesTable.AGENT_ID),
        conversationId = getString(ConversationAgentJoinTimesTable.CONVERSATION_ID),
        joinTime = getLong(ConversationAgentJoinTimesTable.JOIN_TIME)
    )

/**
 * Only the agent id is known here, so the Author carries just its userId and its other fields take
 * their defaults. joinTime is read as milliseconds since the epoch, as java.util.Date expects, so
 * 1000 gives one second after the epoch.
 */
fun ConversationAgentInfo.toAgentJoined(): AgentJoined =
    AgentJoined(
        conversationId = ConversationId(conversationId),
        agent = Author(userId = UserId(agentId)),
        joinDate = Date(joinTime)
    )
