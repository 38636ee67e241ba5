package com.welnemex.android.travelnotice.model

import com.welnemex.android.paymentcard.model.CardId
import java.util.Date

/**
 * One travel notice for a single card, covering the range from startDate through endDate.
 */
data class TravelNotice(
  /**
   * The associated card for the travel notice.
   */
  val cardId: CardId,

  /**
   * The message on the travel notice.
   */
  val comment: String,

  /**
   * The start date of the travel notice.
   */
  val startDate: Date,
  /**
   * The end date of the travel notice.
   */
  val endDate: Date,
)
