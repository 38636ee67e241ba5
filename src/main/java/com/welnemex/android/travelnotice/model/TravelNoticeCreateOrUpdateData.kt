package com.welnemex.android.travelnotice.model

import com.welnemex.android.account.model.Account
import com.welnemex.android.paymentcard.model.Card

/**
 * Bundles a notice with its card and that card's accounts into one create or update payload.
 */
data class TravelNoticeCreateOrUpdateData(
  /**
   * The travel notice to create/update.
   */
  val travelNotice: TravelNotice,
  /**
   * The associated card of the travel notice.
   */
  val card: Card,
  /**
   * The list of accounts associated with the card of the travel notice.
   */
  val associatedAccounts: List<Account>,
)
