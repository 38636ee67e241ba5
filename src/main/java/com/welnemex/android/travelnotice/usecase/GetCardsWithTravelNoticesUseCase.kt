/*
 * Fetches the cards with their travel notices from the repository and returns them ordered by
 * CardWithTravelNoticeComparator; it takes no input.
 */
package com.welnemex.android.travelnotice.usecase

import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetCardsWithTravelNoticesUseCase(
    private val repository: CardsWithTravelNoticesRepository,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, List<CardWithTravelNotice>>(dispatchers) {
    /**
     * The sort runs after the fetch, so callers get the comparator's order rather than the
     * repository's.
     */
    override suspend fun run(params: Unit) =
        repository
            .getCardsWithTravelNotices()
            .sortedWith(CardWithTravelNoticeComparator())
}
