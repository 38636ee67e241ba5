/*
 * Same shape as the optional variant, except that a travel notice must be present.
 */
package com.welnemex.android.travelnotice.model

import com.welnemex.android.account.model.Account
import com.welnemex.android.paymentcard.model.Card

data class CardWithTravelNotice(
  val card: Card,
  val associatedAccounts: List<Account>,
  val travelNotice: TravelNotice,
  val status: CardWithTravelNoticeStatus
)
