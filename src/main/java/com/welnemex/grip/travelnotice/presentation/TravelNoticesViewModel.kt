/*
 * Picks the first travel notice screen and handles back presses, with every screen change going
 * through the router. The view observes screen, which is the router's own LiveData, so each router
 * call made here reaches it directly. On construction three use cases run one after another, and
 * each later lookup starts only from inside the previous one's callback.
 */
package com.welnemex.grip.travelnotice.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.travelnotice.usecase.GetCanShowCardStatusesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsWithTravelNoticesUseCase
import com.welnemex.android.utils.execute
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import com.welnemex.grip.travelnotice.navigation.TravelNoticesScreen

class TravelNoticesViewModel(
  private val router: TravelNoticesRouter,
  getCanShowCardStatusesUseCase: GetCanShowCardStatusesUseCase,
  getCardsWithTravelNoticesUseCase: GetCardsWithTravelNoticesUseCase,
  getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase
) : ViewModel() {

  /**
   * Exposes the router's LiveData as is, so no separate screen state is kept here, and
   * onBackPressed reads this same value.
   */
  val screen: LiveData<TravelNoticesScreen> = router.screen

  init {
    // The eligibility lookup runs only when no card has a notice yet. Existing notices or eligible
    // cards lead to the list, and neither leads to the no-cards screen.
    getCanShowCardStatusesUseCase.execute {
      getCardsWithTravelNoticesUseCase.execute { cardsWithTravelNotices ->
        if (cardsWithTravelNotices.isEmpty()) {
          getCardsEligibleForTravelNoticesUseCase.execute { cardsEligibleForTravelNotices ->
            if (cardsEligibleForTravelNotices.isEmpty()) {
              router.showNoCards()
            } else {
              router.showList()
            }
          }
        } else {
          router.showList()
        }
      }
    }
  }

  fun onBackPressed() {
    // Creation and Editing go back to the list. Any other screen, including a null value before
    // any route was set, leaves the travel notice flow.
    when (router.screen.value) {
      is TravelNoticesScreen.Creation,
      is TravelNoticesScreen.Editing -> router.showList()
      else -> router.exitTravelNotices()
    }
  }
}
