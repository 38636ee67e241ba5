/*
 * Suspend-based travel notice storage keyed by card id, where a missing notice comes back as null
 * rather than as TravelNoticeDao's Option.
 */
package com.welnemex.android.travelnotice.persistence.database

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice

interface TravelNoticeLocalDataSource {
    suspend fun saveTravelNotices(travelNotices: List<TravelNotice>)
    suspend fun saveTravelNotice(travelNotice: TravelNotice)
    suspend fun getTravelNoticeByCardId(cardId: CardId): TravelNotice?
    suspend fun deleteTravelNoticeById(cardId: CardId)
}
