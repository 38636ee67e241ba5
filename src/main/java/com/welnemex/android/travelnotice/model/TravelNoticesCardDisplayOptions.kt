/*
 * Holds whether card statuses may be shown and the set of internationally blocked card IDs.
 */
package com.welnemex.android.travelnotice.model

import com.welnemex.android.paymentcard.model.CardId

data class TravelNoticesCardDisplayOptions(
  val canShowCardStatues: Boolean,
  val internationallyBlockedCards: Set<CardId>,
)
