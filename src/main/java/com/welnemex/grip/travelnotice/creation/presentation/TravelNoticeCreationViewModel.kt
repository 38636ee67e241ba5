/*
 * Drives the travel-notice creation screen by holding one view state in a non-null LiveData, which
 * every handler replaces through copy. At construction, three sources fill separate fields:
 * display options keep streaming in, the description limit arrives once from the IO dispatcher,
 * and eligible cards set both the list and the initial selection. User handlers edit the
 * description, dates and card selection. Saving flags submission, builds the request from the
 * current state, and routes to the list with feedback chosen from how many notices succeeded or
 * failed.
 */
package com.welnemex.grip.travelnotice.creation.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.none
import arrow.core.some
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.allSucceeded
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.execute
import com.welnemex.grip.travelnotice.creation.presentation.mappers.toCreationData
import com.welnemex.grip.travelnotice.creation.presentation.mappers.toSelectableCardViewStates
import com.welnemex.grip.travelnotice.creation.presentation.mappers.toSelectedIdSet
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeFeedback
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class TravelNoticeCreationViewModel(
  observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
  requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
  dispatchers: DispatcherProvider,
  private val createTravelNoticesUseCase: CreateTravelNoticesUseCase,
  private val router: TravelNoticesRouter,
) : ViewModel() {

  /**
   * Starting state before any source answers: no character limit, no dates, no cards, and card
   * statuses hidden. Each init source overwrites only its own fields as its result lands.
   */
  val viewState =
    NonNullMutableLiveData(
      TravelNoticeCreationViewState(
        descriptionCharLimit = none(),
        description = "",
        dates = null,
        selectedCards = emptySet(),
        internationallyBlockedCards = emptySet(),
        eligibleCards = emptyList(),
        canShowCardStatuses = false,
        isSubmitting = false,
      ),
    )

  init {
    observeTravelNoticesDisplayOptionsUseCase.observe().observeWithViewModel(
      viewModel = this,
      dispatchers = dispatchers,
    ) { options ->
      viewState.update {
        it.copy(
          internationallyBlockedCards = options.internationallyBlockedCards,
          canShowCardStatuses = options.canShowCardStatues,
        )
      }
    }

    viewModelScope.launch {
      // The institution lookup runs on the IO dispatcher; descriptionCharLimit becomes some(...) only after
      // it returns.
      val institution = withContext(context = dispatchers.io) { requirePrimaryInstitutionUseCase.run() }
      viewState.update { viewState ->
        viewState.copy(descriptionCharLimit = institution.travelNoticeCharLimit.some())
      }
    }

    // The loaded result replaces both the selectable list and the selection, so the selection
    // starts from whatever toSelectedIdSet derives, even if the user had toggled cards earlier.
    getCardsEligibleForTravelNoticesUseCase.execute { result ->
      viewState.update {
        it.copy(
          selectedCards = result.toSelectedIdSet(),
          eligibleCards = result.toSelectableCardViewStates(),
        )
      }
    }
  }

  fun onDescriptionUpdated(description: String) {
    viewState.update {
      it.copy(description = description)
    }
  }

  fun onDatesSelected(startDate: Date, endDate: Date) {
    viewState.update {
      it.copy(dates = startDate to endDate)
    }
  }

  /**
   * The new set is computed from the value read before update, not inside the lambda. With
   * selection {A, B}, toggling B gives {A} and toggling C gives {A, B, C}.
   */
  fun onCardToggled(cardId: CardId) {
    val selectedCards = viewState.value.selectedCards
    val newSelectedCards = if (selectedCards.contains(cardId)) selectedCards - cardId else selectedCards + cardId
    viewState.update {
      it.copy(selectedCards = newSelectedCards)
    }
  }

  /**
   * Each branch of the result handler navigates to the list screen with a feedback value.
   */
  fun onSaveClicked() {
    viewState.update {
      it.copy(isSubmitting = true)
    }
    // The request is built from the state at click time, after isSubmitting is set.
    createTravelNoticesUseCase.execute(
      input = CreateTravelNoticesUseCase.Params(createOrUpdateData = viewState.value.toCreationData()),
    ) { res ->
      when {
        // Branches are checked in order. If every notice succeeded, the feedback depends on
        // whether there was one success or several. Otherwise exactly one failure gives
        // SINGLE_CREATION_FAIL, for example 2 successes and 1 failure. Two or more failures give
        // MULTIPLE_CREATION_FAIL.
        res.allSucceeded() -> {
          if (res.successes.size == 1) {
            router.showList(TravelNoticeFeedback.SINGLE_CREATION_SUCCESS)
          } else {
            router.showList(TravelNoticeFeedback.MULTIPLE_CREATION_SUCCESS)
          }
        }
        res.failures.size == 1 -> {
          router.showList(TravelNoticeFeedback.SINGLE_CREATION_FAIL)
        }
        else -> {
          router.showList(TravelNoticeFeedback.MULTIPLE_CREATION_FAIL)
        }
      }
    }
  }
}
