/*
 * Converts a NetworkMessage into a domain Message with parsed dates and sync status NONE.
 */
package com.welnemex.android.message.network.mappers

import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.network.NetworkMessage
import com.welnemex.android.utils.DateUtil

/**
 * A null read becomes false, and a null originallyReadAt becomes Int.MIN_VALUE widened to Long,
 * which is -2147483648, rather than a parsed time.
 */
fun NetworkMessage.toDomain(): Message =
    Message(
        id,
        title,
        description,
        messageHtml,
        DateUtil.getDateTimeFromString(date),
        read ?: false,
        // Int.MIN_VALUE marks a message that was never read
        originallyReadAt?.let { DateUtil.getDateTimeFromString(originallyReadAt) } ?: Int.MIN_VALUE.toLong(),
        MessageSyncStatus.NONE,
        0L,
    )
