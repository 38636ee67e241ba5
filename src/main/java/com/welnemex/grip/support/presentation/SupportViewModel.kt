/*
 * Drives the support screen by merging two observed institution sources into one SupportViewState
 * and turning card clicks into one-shot navigation events. The constructor starts a details sync
 * and both observers, which then update the shared modelState as their data arrives. The click
 * handlers read the latest state, so email and call navigation happen only after the institution
 * has supplied a value. onCleared releases the use cases started through execute.
 */
package com.welnemex.grip.support.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import arrow.core.toOption
import arrow.generic.coproduct3.fold
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.common.util.OptionSideEffects
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyStateViewState
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.institution.usecase.ObserveInstitutionDetailsUseCase
import com.welnemex.conversations.institution.usecase.SyncInstitutionDetailsUseCase
import com.welnemex.grip.support.navigation.SupportNavigation

class SupportViewModel(
  private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
  private val syncInstitutionDetailsUseCase: SyncInstitutionDetailsUseCase,
  private val observeInstitutionDetailsUseCase: ObserveInstitutionDetailsUseCase,
  private val createNewConversationUseCase: CreateNewConversationUseCase,
  private val dispatchers: DispatcherProvider,
) : ViewModel(), OptionSideEffects {

  /**
   * Starts with the conversations card disabled, agent details loading, no contact values and the
   * locations card hidden, until the primary institution emits.
   */
  private val modelState = NonNullMutableLiveData(
    SupportViewState(false, AgentDetailsState.Loading, null, null, null, false)
  )
  val viewState: LiveData<SupportViewState> = modelState
  /**
   * SingleLiveEvent delivers each destination once rather than replaying it to new observers.
   */
  val navigation = SingleLiveEvent<SupportNavigation>()

  init {
    syncInstitutionDetails()
    observePrimaryInstitution()
    observeInstitutionDetails()
  }

  private fun observePrimaryInstitution() {
    // Runs on every emission, so any later institution change overwrites all six card fields
    // except agentDetailsState.
    observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatchers) { institution ->
      val conversationsEnabled = institution.abilities.conversationsEnabled
      modelState.update {
        it.copy(
          conversationsCardEnabled = conversationsEnabled,
          // The email card is only offered when conversations are disabled
          contactEmail = institution.contactEmail.takeUnless { conversationsEnabled },
          phoneNumber = institution.phoneNumber,
          contactHtml = institution.contactHtml.orNull(),
          showLocationsCard = true
        )
      }
    }
  }

  private fun observeInstitutionDetails() {
    // The result has three cases: failure becomes Error, the in-progress case becomes null, and
    // data becomes Loaded.
    observeInstitutionDetailsUseCase.execute { result ->
      result.fold(
        { AgentDetailsState.Error },
        { null }, // Will keep specifying loading while we wait for the data
        {
          // The fold's null turns into None through toOption, so runIfSome skips the update and
          // the state stays Loading.
          AgentDetailsState.Loaded(
            AgentsEmptyStateViewState(
              it.agents,
              it.replyMessage,
              it.hoursMessage,
              it.duringBusinessHours
            )
          )
        }
      ).toOption().runIfSome { agentDetailsState ->
        modelState.update { it.copy(agentDetailsState = agentDetailsState) }
      }
    }
  }

  private fun syncInstitutionDetails() {
    syncInstitutionDetailsUseCase.execute()
  }

  fun onConversationsCardClicked() {
    // Navigation waits for the callback, so nothing happens if conversation creation never returns
    // an id.
    createNewConversationUseCase.execute { conversationId ->
      navigation.value = SupportNavigation.Conversations(conversationId)
    }
  }

  fun onLocationsCardClicked() {
    navigation.value = SupportNavigation.Locations
  }

  fun onEmailCardClicked() {
    // contactEmail is null while conversations are enabled or before the institution arrives, and
    // then a click does nothing.
    modelState.value.contactEmail?.let {
      navigation.value = SupportNavigation.Email(it)
    }
  }

  fun onCallCardClicked() {
    // A null phoneNumber likewise turns the click into a no-op.
    modelState.value.phoneNumber?.let {
      navigation.value = SupportNavigation.Call(it)
    }
  }

  override fun onCleared() {
    super.onCleared()
    syncInstitutionDetailsUseCase.clear()
    observeInstitutionDetailsUseCase.clear()
    createNewConversationUseCase.clear()
  }
}
