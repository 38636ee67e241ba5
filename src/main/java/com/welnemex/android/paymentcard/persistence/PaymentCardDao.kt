/*
 * Declares the card store contract in RxJava style, where read methods return a result at once,
 * observe methods return Flowable streams and write methods return nothing. Cards are looked up by
 * CardId, filtered by AccountId, or listed sorted by name.
 */
package com.welnemex.android.paymentcard.persistence

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.AvailableCardActions
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import io.reactivex.Flowable

@Deprecated(
    "This DAO will be replaced with Room, do not use PaymentCardDao directly in the use cases," +
        " instead use the abstraction PaymentCardLocalDataSource",
    replaceWith = ReplaceWith("PaymentCardLocalDataSource"),
)
interface PaymentCardDao {
  // Updates or inserts a single [Card]
  fun updateCard(card: Card, overrideDisplay: Boolean = false)

  fun updateAvailableCardActions(cardId: CardId, availableCardActions: AvailableCardActions)

  /**
   * Option lets each emission represent a card that is absent.
   */
  fun observeCard(cardId: CardId): Flowable<Option<Card>>

  /**
   * One-off, blocking counterpart of observeCard that returns a single Option snapshot.
   */
  fun readCardById(id: CardId): Option<Card>

  fun observeCardsForAccountSortedByName(accountId: AccountId): Flowable<List<Card>>

  fun observeCards(accountId: AccountId): Flowable<List<Card>>

  fun readCardsForAccountSortedByName(accountId: AccountId): List<Card>

  fun observeCardsSortedByName(): Flowable<List<Card>>

  fun readCardsSortedByName(): List<Card>

  fun reconcileCards(cards: List<Card>)

  fun reconcileCardsAndValidateDisplayValues(cards: List<Card>)

  fun updateAdvancedCardData(cardId: CardId, display: CardDisplay)
}
