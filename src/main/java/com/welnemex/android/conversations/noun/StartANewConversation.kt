package com.welnemex.android.conversations.noun

import arrow.continuations.generic.DelimitedScope
import arrow.core.Option
import com.welnemex.conversations.common.usecase.execute

internal class StartANewConversation(
  private val viewModel: AskUsAboutThisNounViewModel
) {
  suspend fun run(scope: DelimitedScope<Option<Unit>>): Option<Unit> {
    val effect = EagerOptionEffect<Unit>(scope)
    return with(effect) {
      // A None nounInfo shifts out of the scope at bind, so no conversation is created and run
      // yields None.
      viewModel.viewState.value.nounInfo.bind()
    }.let { nounInfo ->
      execute(
        viewModel.createNewConversationUseCase,
        AddNounAttachable(
          nounInfo = nounInfo,
          viewModel = viewModel
        )
      )
      Option.fromNullable(Unit)
    }
  }
}
