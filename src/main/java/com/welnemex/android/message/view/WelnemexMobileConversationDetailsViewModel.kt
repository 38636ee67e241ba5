/*
 * Loads the agents who joined one conversation as soon as the view model is built, and publishes
 * the result as view state; the use case is cleared when the view model is.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase

class WelnemexMobileConversationDetailsViewModel(
    private val conversationId: ConversationId,
    private val getJoinedAgentsUseCase: GetJoinedAgentsUseCase,
) : ViewModel() {

    val viewState = MutableLiveData<WelnemexMobileConversationDetailsViewState>()

    init {
        loadAgents()
    }

    override fun onCleared() {
        // Clearing here releases the use case's work when the view model goes away.
        getJoinedAgentsUseCase.clear()
    }

    private fun loadAgents() {
        getJoinedAgentsUseCase.execute(conversationId) {
            viewState.value = WelnemexMobileConversationDetailsViewState(it)
        }
    }
}
