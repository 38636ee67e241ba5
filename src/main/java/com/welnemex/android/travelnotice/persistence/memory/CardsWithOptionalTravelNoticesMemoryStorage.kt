/*
 * Caches card records in memory, keyed by card id, so storing a record for a card already held
 * replaces it. Every method locks the instance, and each write swaps in a new map, so a returned
 * list does not change later.
 */
package com.welnemex.android.travelnotice.persistence.memory

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithOptionalTravelNotice

class CardsWithOptionalTravelNoticesMemoryStorage {

    private var storedData = emptyMap<CardId, CardWithOptionalTravelNotice>()

    @Synchronized
    fun getCardsWithOptionalTravelNotice() = storedData.values.toList()

    @Synchronized
    fun storeCardsWithOptionalTravelNotice(data: List<CardWithOptionalTravelNotice>) {
        storedData += data.associateBy { it.card.id }
    }

    @Synchronized
    fun deleteTravelNotice(cardId: CardId) {
        // Unknown ids are ignored. A known card keeps its record with the notice cleared, and the
        // nested synchronized call takes the same lock again.
        storedData[cardId]?.let { storeCardWithOptionalTravelNotice(it.copy(travelNotice = null)) }
    }

    @Synchronized
    fun storeCardWithOptionalTravelNotice(cardWithOptionalTravelNotice: CardWithOptionalTravelNotice) {
        storedData += cardWithOptionalTravelNotice.card.id to cardWithOptionalTravelNotice
    }
}
