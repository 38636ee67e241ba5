/*
 * Holds a card with its associated accounts and no travel notice field.
 */
package com.welnemex.android.travelnotice.model

import com.welnemex.android.account.model.Account
import com.welnemex.android.paymentcard.model.Card

data class CardWithoutTravelNotice(
  val card: Card,
  val associatedAccounts: List<Account>
)
