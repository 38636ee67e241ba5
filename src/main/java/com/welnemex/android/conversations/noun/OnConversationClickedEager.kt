/*
 * Attaches the current view state's noun info to the clicked conversation through the
 * add-attachable use case, passing a navigation object built for that same conversation.
 */
package com.welnemex.android.conversations.noun

import arrow.core.Option
import arrow.core.computations.option
import com.welnemex.conversations.attachable.model.asAttachable
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * Called when the user clicks a conversation. Adds the view state's noun info to the
 * [conversationId] as an attachable.
 */
internal class OnConversationClickedEager(
    private val viewModel: AskUsAboutThisNounViewModel,
    private val conversationId: ConversationId,
) {
    operator fun invoke(): Option<Unit> {
        return option.eager {
            // If nounInfo is empty, bind exits the block here, invoke returns None and nothing is
            // added.
            val nounInfo =
                viewModel.viewState.value.nounInfo.bind()
            val params =
                AddAttachableUseCase.Params(conversationId, listOf(nounInfo.asAttachable()))
            // When this call is reached, invoke yields Some.
            viewModel.addAttachableUseCase.execute(
                params,
                ConversationClickedNavigation(viewModel, conversationId)
            )
        }
    }
}
