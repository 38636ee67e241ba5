/*
 * Pairs a card and its accounts with a travel notice that may be absent, plus the notice status.
 */
package com.welnemex.android.travelnotice.model

import com.welnemex.android.account.model.Account
import com.welnemex.android.paymentcard.model.Card

data class CardWithOptionalTravelNotice(
  val card: Card,
  val associatedAccounts: List<Account>,
  val travelNotice: TravelNotice?,
  val status: CardWithTravelNoticeStatus
)
