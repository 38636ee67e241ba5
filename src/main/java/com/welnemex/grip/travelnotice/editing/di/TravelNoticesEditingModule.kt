/*
 * Dagger module that brings the card being edited, given when the module is constructed, into the
 * editing subcomponent's graph. Its providers take the service, repository, use cases, router and
 * dispatchers from the graph and add nothing beyond wiring and that card id.
 */
package com.welnemex.grip.travelnotice.editing.di

import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.network.TravelNoticesService
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.travelnotice.usecase.DeleteTravelNoticesUseCase
import com.welnemex.android.travelnotice.usecase.GetCardWithTravelNoticeUseCase
import com.welnemex.android.travelnotice.usecase.ObserveTravelNoticesDisplayOptionsUseCase
import com.welnemex.android.travelnotice.usecase.UpdateTravelNoticeUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingViewModelFactory
import com.welnemex.grip.travelnotice.navigation.TravelNoticesRouter
import dagger.Module
import dagger.Provides

@Module
class TravelNoticesEditingModule(val cardId: CardId) {
    /**
     * Unscoped, so each injection of UpdateTravelNoticeUseCase builds a new instance over the
     * graph's service, repository and dispatchers.
     */
    @Provides
    fun getUpdateTravelNoticesUseCase(
        service: TravelNoticesService,
        repository: CardsWithTravelNoticesRepository,
        dispatchers: DispatcherProvider
    ) = UpdateTravelNoticeUseCase(service, repository, dispatchers)

    /**
     * Scoped to the editing subcomponent, so every request within one component returns the same
     * factory, carrying this module's card id and the use cases resolved alongside it.
     */
    @Provides
    @TravelNoticesEditingScoped
    fun travelNoticeEditingViewModelFactory(
        observeTravelNoticesDisplayOptionsUseCase: ObserveTravelNoticesDisplayOptionsUseCase,
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        getCardWithTravelNoticeUseCase: GetCardWithTravelNoticeUseCase,
        updateTravelNoticeUseCase: UpdateTravelNoticeUseCase,
        deleteTravelNoticesUseCase: DeleteTravelNoticesUseCase,
        router: TravelNoticesRouter,
        dispatchers: DispatcherProvider,
    ) = TravelNoticeEditingViewModelFactory(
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
