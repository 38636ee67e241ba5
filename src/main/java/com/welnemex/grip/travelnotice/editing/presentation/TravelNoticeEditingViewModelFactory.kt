/*
 * Keeps every dependency the editing view model needs, including the card id, and turns them into
 * an Android ViewModelProvider.Factory. The Dagger module creates it once per editing scope. Each
 * create() call wraps a lambda that constructs TravelNoticeEditingViewModel, passing the stored
 * values in the order its constructor takes them.
 */
package com.welnemex.grip.travelnotice.editing.presentation

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter

class TravelNoticeEditingViewModelFactory(
    private val cardId: CardId,
    private val observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
    private val updateTravelNoticeUseCase: UpdateTravelNoticeUseCase,
    private val deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
    private val router: TravelNoticesRouter,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Each call returns a new Factory. Any view model its lambda builds receives this object's own
     * dependency instances, so view models from repeated calls share the same use cases, router
     * and card id.
     */
    fun create(): ViewModelProvider.Factory = viewModelFactory {
        TravelNoticeEditingViewModel(
            cardId,
            observeTravelNoticesDisplayOptionsUseCase,
            requirePrimaryInstitutionUseCase,
            getCardWithTravelNoticeUseCase,
            updateTravelNoticeUseCase,
            deleteTravelNoticesUseCase,
            router,
            dispatchers
        )
    }
}
