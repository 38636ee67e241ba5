/*
 * Produces a state reducer that stores the given noun info as Some and advances the step to
 * METHOD, leaving other fields unchanged.
 */
package com.welnemex.android.conversations.noun

import arrow.core.some
import com.welnemex.conversations.noun.model.NounInfo

internal class SetNounInfoState(
  private val nounInfo: NounInfo
) : (AskUsAboutThisNounViewState) -> AskUsAboutThisNounViewState {

  override fun invoke(it: AskUsAboutThisNounViewState): AskUsAboutThisNounViewState =
    it.copy(
      step = AskUsAboutThisNounViewState.Step.METHOD,
      nounInfo = nounInfo.some()
    )
}
