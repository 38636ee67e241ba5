/*
 * Keeps the travel notice use cases, router and dispatcher provider, and hands them to a
 * ViewModelProvider.Factory that builds TravelNoticesListViewModel. Callers first construct this
 * class with its dependencies, then call create and pass the result to the Android view model
 * provider.
 */
package com.welnemex.grip.travelnotice.list.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

class TravelNoticesListViewModelFactory(
  private val observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
  private val getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
  private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
  private val getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
  private val createTravelNoticesUseCase: CreateTravelNoticesUseCase,
  private val deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
  private val router: TravelNoticesRouter,
  private val dispatchers: DispatcherProvider,
) {
  fun create(): ViewModelProvider.Factory = viewModelFactory {
    // Arguments are passed by position, so their order must match the view model constructor's
    // parameters. That order differs from this class's field order, with the single-card lookup
    // passed before the eligible-cards lookup.
    TravelNoticesListViewModel(
      observeTravelNoticesDisplayOptionsUseCase,
      getCardsWithTravelNoticesUseCase,
      getCardWithTravelNoticeUseCase,
      getCardsEligibleForTravelNoticesUseCase,
      createTravelNoticesUseCase,
      deleteTravelNoticesUseCase,
      router,
      dispatchers,
    )
  }
}
