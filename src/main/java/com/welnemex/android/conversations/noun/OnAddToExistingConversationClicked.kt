/*
 * Reducer that switches the view state to the SELECT_A_CONVERSATION step, copying every other
 * field unchanged.
 */
package com.welnemex.android.conversations.noun

internal object OnAddToExistingConversationClicked : (AskUsAboutThisNounViewState) -> AskUsAboutThisNounViewState {
    override fun invoke(it: AskUsAboutThisNounViewState) =
        it.copy(step = AskUsAboutThisNounViewState.Step.SELECT_A_CONVERSATION)
}
