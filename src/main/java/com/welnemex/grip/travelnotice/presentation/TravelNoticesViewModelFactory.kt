/*
 * Keeps the router and the three travel notice use cases as fields and hands them, unchanged and
 * by name, to the TravelNoticesViewModel constructor whenever create is called. Nothing here
 * reads, checks or alters these dependencies.
 */
package com.welnemex.grip.travelnotice.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

/**
 * Enables dependency injection into [TravelNoticesViewModel] by passing all
 * needed dependencies to the Factory's constructor. The ViewModel is then
 * created via a call to [create].
 */
class TravelNoticesViewModelFactory(
  private val router: TravelNoticesRouter,
  private val getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
  private val getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
  private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase
) {

  /**
   * Each call wraps a fresh constructor lambda in viewModelFactory. Every ViewModel built from it
   * receives the same router and use case instances held by this object.
   */
  fun create(): ViewModelProvider.Factory = viewModelFactory {
    TravelNoticesViewModel(
      router = router,
      getCanShowCardStatusesUseCase = getCanShowCardStatusesUseCase,
      getCardsWithTravelNoticesUseCase = getCardsWithTravelNoticesUseCase,
      getCardsEligibleForTravelNoticesUseCase = getCardsEligibleForTravelNoticesUseCase
    )
  }
}
