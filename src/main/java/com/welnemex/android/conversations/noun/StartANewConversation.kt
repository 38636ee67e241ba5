package com.welnemex.android.conversations.noun

import arrow.core.Option
import arrow.core.computations.option
import com.welnemex.conversations.common.usecase.execute

/**
 * Called when the user starts a new conversation about the noun: creates the conversation, then
 * attaches the view state's noun info to it (see [AddNounAttachable]).
 */
internal class StartANewConversation(
  private val viewModel: AskUsAboutThisNounViewModel
) {
  operator fun invoke(): Option<Unit> {
    return option.eager {
      // A None nounInfo ends the block at bind, so no conversation is created and the result is
      // None.
      val nounInfo = viewModel.viewState.value.nounInfo.bind()
      viewModel.createNewConversationUseCase.execute(
        AddNounAttachable(
          nounInfo = nounInfo,
          viewModel = viewModel
        )
      )
    }
  }
}
