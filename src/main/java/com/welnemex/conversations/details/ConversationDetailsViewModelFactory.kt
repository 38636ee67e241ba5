/*
 * Keeps the injected use cases and turns them into an Android ViewModelProvider.Factory for one
 * conversation. The conversation id is only known when the screen opens, so it is passed to create
 * rather than injected.
 */
package com.welnemex.conversations.details

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase

class ConversationDetailsViewModelFactory(
    private val getJoinedAgentsUseCase: GetJoinedAgentsUseCase,
    private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase
) {

    /**
     * ViewModelProvider calls a factory only when its store has no view model yet. Every view
     * model built from this instance shares the same use case objects.
     */
    fun create(conversationId: ConversationId): ViewModelProvider.Factory = viewModelFactory {
        ConversationDetailsViewModel(
            conversationId,
            getJoinedAgentsUseCase,
            syncInstitutionDetailsUseCase,
            observeInstitutionDetailsUseCase
        )
    }
}
