/*
 * Drives the conversation details screen. On creation it starts loading the agents who joined this
 * conversation, subscribes to institution details and then triggers an institution sync. Each
 * callback replaces one field of the view state through copy, and all three use cases are cleared
 * when the view model is cleared.
 */
package com.welnemex.conversations.details

import arrow.generic.coproduct3.select
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.common.viewmodel.BaseViewModel
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.GetJoinedAgentsUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase

class ConversationDetailsViewModel(
    private val conversationId: ConversationId,
    private val getJoinedAgentsUseCase: GetJoinedAgentsUseCase,
    private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
    private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase
) : BaseViewModel<ConversationDetailsViewState>(defaultViewState) {

    init {
        loadAgents()
        observeInstitutionDetails()
        syncInstitutionDetailsUseCase.execute()
    }

    override fun onCleared() {
        getJoinedAgentsUseCase.clear()
        syncInstitutionDetailsUseCase.clear()
        observeInstitutionDetailsUseCase.clear()
    }

    private fun loadAgents() {
        getJoinedAgentsUseCase.execute(conversationId) { joinedAgents ->
            updateViewState {
                // Each delivery replaces the whole agent list rather than appending to it.
                it.copy(joinedAgents = joinedAgents)
            }
        }
    }

    private fun observeInstitutionDetails() {
        observeInstitutionDetailsUseCase.execute { institutionDetailsResponse ->
            updateViewState {
                // select() takes its type from the institutionDetails field, so it yields Some
                // when the response holds an InstitutionDetails and None for any other
                // alternative.
                it.copy(institutionDetails = institutionDetailsResponse.select())
            }
        }
    }

    /**
     * The starting state has no agents and no institution details.
     */
    private companion object {
        @Deprecated("Only used for testing those in this package")
        val defaultViewState = ConversationDetailsViewState()
    }
}
