/*
 * Declares navigation calls for the message list, item details and new conversations.
 */
package com.welnemex.grip.navigation

import arrow.generic.coproduct3.Coproduct3
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.conversation.model.ConversationId

interface MessageNavigation {
  fun showMessageList()
  /**
   * The Coproduct3 holds exactly one of the three ID types, so this one call covers messages,
   * alerts and conversations.
   */
  fun showMessageDetails(messageItemId: Coproduct3<MessageId, AlertId, ConversationId>)
  fun startNewConversation()
}
