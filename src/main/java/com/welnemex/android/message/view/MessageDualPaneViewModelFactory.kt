/*
 * Builds a ViewModelProvider.Factory that creates a MessageDualPaneViewModel from an optional
 * starting item and the injected conversation-creation use case.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.ViewModelProvider
import arrow.generic.coproduct3.Coproduct3
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase

class MessageDualPaneViewModelFactory(
    private val createNewConversationUseCase: CreateNewConversationUseCase
) {
    /**
     * startingItemId is a message, alert or conversation id, or null, and is passed unchanged to
     * each view model this factory constructs.
     */
    fun create(startingItemId: Coproduct3<MessageId, AlertId, ConversationId>?): ViewModelProvider.Factory = viewModelFactory {
        MessageDualPaneViewModel(startingItemId, createNewConversationUseCase)
    }
}
