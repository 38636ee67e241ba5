/*
 * Lists cards without a travel notice, keeping only those whose card has canManageTravelNotices
 * set; an empty repository list gives an empty result.
 */
package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.travelnotice.model.CardWithoutTravelNotice
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetCardsEligibleForTravelNoticesUseCase(
    private val repository: CardsWithTravelNoticesRepository,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, List<CardWithoutTravelNotice>>(dispatchers) {
    override suspend fun run(params: Unit): List<CardWithoutTravelNotice> =
        repository.getCardsWithoutTravelNotices().filter { it.card.canManageTravelNotices }
}
