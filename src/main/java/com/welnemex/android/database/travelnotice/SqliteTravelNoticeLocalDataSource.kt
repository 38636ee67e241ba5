/*
 * Exposes a TravelNoticeDao through suspending data-source calls, forwarding each call without
 * extra logic. The single read unwraps the DAO's Option with orNull(), so a card with no travel
 * notice yields null.
 */
package com.welnemex.android.database.travelnotice

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeDao
import com.welnemex.android.travelnotice.persistence.database.TravelNoticeLocalDataSource

internal class SqliteTravelNoticeLocalDataSource(private val travelNoticeDao: TravelNoticeDao) :
    TravelNoticeLocalDataSource {
    override suspend fun getTravelNoticeByCardId(cardId: CardId): TravelNotice? {
        return travelNoticeDao.readTravelNoticeByCardId(cardId).orNull()
    }

    /**
     * When the DAO is SqliteTravelNoticeDao, this replaces the whole stored set: notices for cards
     * missing from the list are deleted in the same transaction.
     */
    override suspend fun saveTravelNotices(travelNotices: List<TravelNotice>) {
        travelNoticeDao.writeTravelNotices(travelNotices)
    }

    override suspend fun saveTravelNotice(travelNotice: TravelNotice) {
        travelNoticeDao.writeTravelNotice(travelNotice)
    }

    override suspend fun deleteTravelNoticeById(cardId: CardId) {
        travelNoticeDao.deleteTravelNoticeById(cardId)
    }
}
