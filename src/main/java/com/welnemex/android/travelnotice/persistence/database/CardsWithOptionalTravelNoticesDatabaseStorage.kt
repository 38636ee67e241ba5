/*
 * Builds and saves card records paired with their optional travel notices, drawing on three local
 * data sources. A read starts from the payment cards sorted by name. For each card it looks up the
 * card's accounts and travel notice, and it marks every result NORMAL. Writes and deletes here
 * touch only the travel notice, never the cards or accounts.
 */
package com.welnemex.android.travelnotice.persistence.database

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import com.welnemex.android.travelnotice.model.CardWithOptionalTravelNotice
import com.welnemex.android.travelnotice.model.CardWithTravelNoticeStatus

class CardsWithOptionalTravelNoticesDatabaseStorage(
    private val paymentCardLocalDataSource: PaymentCardLocalDataSource,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val travelNoticeLocalDataSource: TravelNoticeLocalDataSource,
) {

    /**
     * Each card costs two more lookups. A card's travelNotice takes the data source's nullable
     * result unchanged, so cards without a notice still appear in the list.
     */
    suspend fun getCardsWithOptionalTravelNotices(): List<CardWithOptionalTravelNotice> =
        paymentCardLocalDataSource.getCardsSortedByName()
            .map { card ->
                CardWithOptionalTravelNotice(
                    card = card,
                    associatedAccounts = accountLocalDataSource.getAccountsByIds(card.accountIdsList),
                    travelNotice = travelNoticeLocalDataSource.getTravelNoticeByCardId(card.id),
                    status = CardWithTravelNoticeStatus.NORMAL,
                )
            }

    suspend fun storeCardWithOptionalTravelNotice(cardWithTravelNotice: CardWithOptionalTravelNotice) {
        // A null travel notice saves nothing and does not remove a stored one; deleteTravelNotice
        // has to be called for that.
        cardWithTravelNotice.travelNotice?.let { travelNoticeLocalDataSource.saveTravelNotice(travelNotice = it) }
    }

    suspend fun deleteTravelNotice(cardId: CardId) {
        travelNoticeLocalDataSource.deleteTravelNoticeById(cardId = cardId)
    }

}
