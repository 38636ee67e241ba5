package com.welnemex.android.message.view

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase

class WelnemexMobileConversationDetailsViewModelFactory(
    private val getJoinedAgentsUseCase: GetJoinedAgentsUseCase
) {
    /**
     * Each call returns a provider factory bound to one conversation id, and every view model it
     * builds is given this same use case instance.
     */
    fun create(conversationId: ConversationId): ViewModelProvider.Factory {
        return viewModelFactory {
            WelnemexMobileConversationDetailsViewModel(
                conversationId,
                getJoinedAgentsUseCase
            )
        }
    }
}
