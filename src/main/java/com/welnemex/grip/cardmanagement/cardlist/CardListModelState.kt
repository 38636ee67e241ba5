/*
 * Derives the list rows from a map of cards to their accounts. Every row is disabled whenever the
 * failure message is shown.
 */
package com.welnemex.grip.cardmanagement.cardlist

import com.welnemex.android.account.model.Account
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.grip.cardmanagement.CardManagementRowViewState
import com.welnemex.grip.cardmanagement.CardManagementUtil

data class CardListModelState(
    override val showFailureMessage: Boolean,
    private val cardsAndAccounts: Map<Card, List<Account>>
) : CardListViewState {
 /**
  * Computed once at construction, so rows follow the map's iteration order.
  */
 override val rows = cardsAndAccounts.map { domainCard ->
   CardManagementUtil.createCardRowViewStateWithoutToggle(domainCard.key, domainCard.key.display, domainCard.value).copy(
       isEnabled = !showFailureMessage
   )
 }
}
