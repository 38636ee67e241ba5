/*
 * Backs PaymentCardLocalDataSource with PaymentCardDao by forwarding every call. The suspend reads
 * and writes return the DAO result unchanged. The observe methods turn the DAO's reactive-streams
 * publishers into Kotlin Flows with asFlow, and observeCard also unwraps each emitted value with
 * orNull.
 */
package com.welnemex.android.database.paymentcard

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.AvailableCardActions
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.persistence.PaymentCardDao
import com.welnemex.android.paymentcard.persistence.PaymentCardLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.reactive.asFlow

class SqlitePaymentCardLocalDataSource(
    private val paymentCardDao: PaymentCardDao
) : PaymentCardLocalDataSource {

    override suspend fun getCardsSortedByName(): List<Card> =
        paymentCardDao.readCardsSortedByName()

    override suspend fun updateAdvancedCardData(
        cardId: CardId,
        display: CardDisplay
    ) = paymentCardDao.updateAdvancedCardData(cardId, display)

    override suspend fun reconcileCards(
        cards: List<Card>
    ) = paymentCardDao.reconcileCards(cards)

    override suspend fun reconcileCardsAndValidateDisplayValues(
        cards: List<Card>
    ) = paymentCardDao.reconcileCardsAndValidateDisplayValues(cards)

    override suspend fun updateAvailableCardActions(
        cardId: CardId,
        availableCardActions: AvailableCardActions
    ) = paymentCardDao.updateAvailableCardActions(cardId, availableCardActions)

    /**
     * asFlow subscribes to the publisher anew each time the flow is collected and cancels that
     * subscription when collection stops, so every collector gets its own stream of lists.
     */
    override fun observeCardsSortedByName(): Flow<List<Card>> =
        paymentCardDao.observeCardsSortedByName().asFlow()

    override fun observeCardsForAccountSortedByName(accountId: AccountId): Flow<List<Card>> =
        paymentCardDao.observeCardsForAccountSortedByName(accountId).asFlow()

    /**
     * A missing card emits nothing, without ending the stream.
     */
    override fun observeCard(cardId: CardId): Flow<Card> =
        paymentCardDao.observeCard(cardId).asFlow().mapNotNull { it.orNull() }

    /**
     * Like observeCardsForAccountSortedByName, this is filtered by account, but it asks the DAO
     * for no particular order.
     */
    override fun observeCards(accountId: AccountId): Flow<List<Card>> =
        paymentCardDao.observeCards(accountId).asFlow()
}
