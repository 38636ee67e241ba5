/*
 * Declares the synchronous travel notice storage contract, which returns an Arrow Option for
 * single lookups instead of a nullable value. TravelNoticeLocalDataSource matches each method here
 * except the bulk read.
 */
package com.welnemex.android.travelnotice.persistence.database

import arrow.core.Option
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.TravelNotice

@Deprecated(
    message = "This DAO will be replaced with Room, do not use TravelNoticeDao directly in the use cases, instead use the abstraction TravelNoticeLocalDataSource",
    replaceWith = ReplaceWith("TravelNoticeLocalDataSource")
)
interface TravelNoticeDao {
    fun writeTravelNotices(travelNotices: List<TravelNotice>)
    fun readTravelNotices(): List<TravelNotice>
    fun writeTravelNotice(travelNotice: TravelNotice)
    fun readTravelNoticeByCardId(cardId: CardId): Option<TravelNotice>
    fun deleteTravelNoticeById(cardId: CardId)
}
