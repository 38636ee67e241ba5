/*
 * Once invoked, publishes the stored conversation id through the view model's
 * exitAndNavigateToConversation as the conversation to exit to.
 */
package com.welnemex.android.conversations.noun

import com.welnemex.conversations.conversation.model.ConversationId

internal class ConversationClickedNavigation(
  private val viewModel: AskUsAboutThisNounViewModel,
  private val conversationId: ConversationId
) : (Unit) -> Unit {

  override fun invoke(it: Unit) {
    viewModel.exitAndNavigateToConversation.value = conversationId
  }
}
