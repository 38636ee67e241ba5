/*
 * Builds a ViewModelProvider.Factory for the travel-notice creation screen from injected use
 * cases, a dispatcher provider and a router. The class only holds these dependencies and hands
 * them to TravelNoticeCreationViewModel when create() is called, so the screen gets its ViewModel
 * through the standard provider path.
 */
package com.welnemex.grip.travelnotice.creation.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.travelnotice.usecase.CreateTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardsEligibleForTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

class TravelNoticeCreationViewModelFactory(
    private val observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getCardsEligibleForTravelNoticesUseCase: GetCardsEligibleForTravelNoticesUseCase,
    private val createTravelNoticesUseCase: CreateTravelNoticesUseCase,
    private val dispatchers: DispatcherProvider,
    private val router: TravelNoticesRouter
) {

    fun create(): ViewModelProvider.Factory = viewModelFactory {
        // Arguments are positional, so their order must follow the ViewModel constructor, which
        // takes dispatchers before the creation use case, unlike this class's field order.
        TravelNoticeCreationViewModel(
            observeTravelNoticesDisplayOptionsUseCase,
            requirePrimaryInstitutionUseCase,
            getCardsEligibleForTravelNoticesUseCase,
            dispatchers,
            createTravelNoticesUseCase,
            router
        )
    }
}
