/*
 * Turns a conversation id into a navigation direction for the conversation details destination,
 * wrapping its id property in that destination's Args. The object holds no state, and each call
 * returns a new direction.
 */
package com.welnemex.grip.activity

import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.grip.navigation.dsl.AppDestinations

internal object ConversationIdToConversationDetails : (ConversationId) -> NavDslDirection {
  override fun invoke(conversationId: ConversationId): NavDslDirection {
    return NavDslDirection(
      AppDestinations.toConversationDetails,
      MessageDestinations.ConversationDetails.Args(conversationId.id),
    )
  }
}
