/*
 * Tracks selected list entries; each is a message, alert or conversation id, and the Set keeps out
 * duplicate selections.
 */
package com.welnemex.android.message.presentation.list

import arrow.generic.coproduct3.Coproduct3
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.conversation.model.ConversationId

data class MessagesMultiSelectionState(
    val selectedItems: Set<Coproduct3<MessageId, AlertId, ConversationId>>
)
