/*
 * Runs the start-a-conversation screen. On creation it starts a sync of institution details, then
 * watches the observed details and turns each one into an optional agents empty state, kept in a
 * non-null LiveData. When the view model is cleared, it clears both use cases, so their work ends
 * with the screen's scope.
 */
package com.welnemex.android.message.view

import androidx.lifecycle.ViewModel
import arrow.core.None
import arrow.core.Some
import arrow.core.none
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.institution.model.InstitutionDetails
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import arrow.generic.coproduct3.select

class StartAConversationViewModel(
  private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
  private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase
) : ViewModel() {
  val viewState = NonNullMutableLiveData(StartAConversationViewState())

  init {
    syncInstitutionDetailsUseCase.execute()
    loadInstitutionDetails()
  }

  private fun loadInstitutionDetails() {
    observeInstitutionDetailsUseCase.execute { result ->
      // Only institution details produce an empty state; failures and missing details map to none
      val emptyState = when (val state = result.select<InstitutionDetails>()) {
        is Some -> Some(
          AgentsEmptyStateViewState(
            agents = state.value.agents,
            replyMessage = state.value.replyMessage,
            hoursMessage = state.value.hoursMessage,
            duringBusinessHours = state.value.duringBusinessHours
          )
        )
        is None -> none()
      }
      // Each result replaces the whole option. So a later failure or missing details removes an
      // empty state that was shown before.
      viewState.update { it.copy(agentsEmptyStateViewState = emptyState) }
    }
  }

  override fun onCleared() {
    super.onCleared()
    syncInstitutionDetailsUseCase.clear()
    observeInstitutionDetailsUseCase.clear()
  }
}
