/*
 * Used as the attach observer: on completion, sets exitAndNavigateToConversation to the
 * conversation the noun was attached to.
 */
package com.welnemex.android.conversations.noun

import com.welnemex.conversations.conversation.model.ConversationId

internal class StartANewConversationNavigation(
  private val viewModel: AskUsAboutThisNounViewModel,
  private val conversationId: ConversationId
) : (Unit) -> Unit {

  override fun invoke(it: Unit) {
    viewModel.exitAndNavigateToConversation.value = conversationId
  }
}
