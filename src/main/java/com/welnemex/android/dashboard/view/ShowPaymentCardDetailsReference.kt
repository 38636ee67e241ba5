/*
 * Asks the dashboard fragment to open the details of one payment card, identified by its account
 * id and card id.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.paymentcard.model.CardId

internal class ShowPaymentCardDetailsReference(
  private val fragment: DashboardFragment,
) : (AccountId, CardId) -> Unit {
  override fun invoke(accountId: AccountId, cardId: CardId) =
    fragment.showPaymentCardDetails(accountId, cardId)
}
