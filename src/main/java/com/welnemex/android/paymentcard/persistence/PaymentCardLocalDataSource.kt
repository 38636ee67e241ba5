/*
 * Declares the coroutine-based card store that the use cases depend on: writes and one-shot reads
 * suspend, and observe methods return Flow streams. FetchAdvancedCardRulesUseCase writes display
 * settings through updateAdvancedCardData.
 */
package com.welnemex.android.paymentcard.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.AvailableCardActions
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.paymentcard.model.CardDisplay
import com.welnemex.android.paymentcard.model.CardId
import kotlinx.coroutines.flow.Flow

interface PaymentCardLocalDataSource {
  suspend fun updateAvailableCardActions(
      cardId: CardId,
      availableCardActions: AvailableCardActions,
  )

  /**
   * Unlike the Dao version, this emits Card values without an Option wrapper.
   */
  fun observeCard(cardId: CardId): Flow<Card>

  fun observeCardsForAccountSortedByName(accountId: AccountId): Flow<List<Card>>

  fun observeCards(accountId: AccountId): Flow<List<Card>>

  suspend fun getCardsSortedByName(): List<Card>

  fun observeCardsSortedByName(): Flow<List<Card>>

  suspend fun reconcileCards(cards: List<Card>)

  suspend fun reconcileCardsAndValidateDisplayValues(cards: List<Card>)

  suspend fun updateAdvancedCardData(cardId: CardId, display: CardDisplay)
}
