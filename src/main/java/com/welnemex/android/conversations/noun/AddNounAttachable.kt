/*
 * Serves as the callback that receives a newly created conversation's id and attaches the captured
 * noun info to that conversation as its only attachable.
 */
package com.welnemex.android.conversations.noun

import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.noun.model.NounInfo

internal class AddNounAttachable(
  private val nounInfo: NounInfo,
  private val viewModel: AskUsAboutThisNounViewModel
) : (ConversationId) -> Unit {

  override fun invoke(conversationId: ConversationId) {
    val params = AddAttachableUseCase.Params(
      conversationId = conversationId,
      attachables = listOf(nounInfo.asAttachable())
    )
    // The observer captures this same id, so navigation goes to the conversation the noun was just
    // attached to.
    viewModel.addAttachableUseCase.execute(
      input = params,
      observer = StartANewConversationNavigation(
        viewModel = viewModel,
        conversationId = conversationId
      )
    )
  }
}
