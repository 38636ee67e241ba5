/*
 * Returns the repository's travel-notice record for one card id, as an Option that is None when
 * the repository holds no record for that card.
 */
package com.welnemex.android.travelnotice.usecase

import arrow.core.Option
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.persistence.CardsWithTravelNoticesRepository
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetCardWithTravelNoticeUseCase(
    private val repository: CardsWithTravelNoticesRepository,
    dispatchers: DispatcherProvider,
) : SingleUseCase<CardId, Option<CardWithTravelNotice>>(dispatchers) {
    override suspend fun run(params: CardId): Option<CardWithTravelNotice> =
        repository.getCardWithTravelNotice(params)
}
