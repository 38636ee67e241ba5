/*
 * Screen state for the message list: entries that are each a Message, an Alert or a Conversation
 * through Coproduct3, plus a conversations flag.
 */
package com.welnemex.android.message.presentation.list

import arrow.generic.coproduct3.Coproduct3
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.message.model.Message
import com.welnemex.conversations.conversation.model.Conversation

data class MessageListViewState(
    val filteredListItems: List<Coproduct3<Message, Alert, Conversation>>,
    val conversationsEnabled: Boolean
)
