/*
 * Backs the screen shown when payments enrollment can't proceed. On creation it loads the primary
 * institution off the main thread and publishes its phone number as a one-shot event. When the
 * user asks, it starts a new conversation and emits that conversation's id so the screen can exit
 * and open it. The nested Factory wraps the same three dependencies into a
 * ViewModelProvider.Factory.
 */
package com.welnemex.android.payment.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentsUnableToEnrollViewModel(
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    val institutionPhoneNumber = SingleLiveEvent<String>()
    val exitAndNavigateToConversation = SingleLiveEvent<ConversationId>()

    init {
        viewModelScope.launch {
            // The use case runs on dispatchers.io, and the also block runs after withContext
            // returns, back in viewModelScope's context, which is why value is assigned directly.
            withContext(dispatchers.io) { requirePrimaryInstitutionUseCase.run() }
                .also { institutionPhoneNumber.value = it.phoneNumber }
        }
    }

    fun startNewConversation() {
        // The setValue reference sends each ConversationId the use case delivers straight into the
        // navigation event.
        createNewConversationUseCase.execute(exitAndNavigateToConversation::setValue)
    }

    override fun onCleared() {
        super.onCleared()
        // The use case is released together with the ViewModel, while viewModelScope cancels the
        // init coroutine on its own.
        createNewConversationUseCase.clear()
    }

    class Factory(
        private val createNewConversationUseCase: CreateNewConversationUseCase,
        private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            PaymentsUnableToEnrollViewModel(
                createNewConversationUseCase,
                requirePrimaryInstitutionUseCase,
                dispatchers
            )
        }
    }
}
