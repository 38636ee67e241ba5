package com.welnemex.android.travelnotice.model

import com.welnemex.android.paymentcard.model.CardId

/**
 * Outcome of a bulk delete, splitting the requested card IDs into succeeded and failed.
 */
data class DeleteTravelNoticesResult(
  /**
   * List of the card IDs for which travel notices were deleted successfully.
   */
  val successCardIds: List<CardId>,
  /**
   * List of the card IDs for which travel notices were not deleted successfully.
   */
  val failedCardIds: List<CardId>
)
