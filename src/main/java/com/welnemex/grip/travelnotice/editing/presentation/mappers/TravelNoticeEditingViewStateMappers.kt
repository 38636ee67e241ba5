/*
 * Converts between a saved card-with-notice and the editable values state in both directions, so
 * an edit can start from stored data and go back out as create-or-update input.
 */
package com.welnemex.grip.travelnotice.editing.presentation.mappers

import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.grip.travelnotice.editing.presentation.TravelNoticeEditingValuesViewState

/**
 * The start and end dates are packed into one pair, with start first.
 */
internal fun CardWithTravelNotice.toEditingValueViewState() =
  TravelNoticeEditingValuesViewState(
    description = travelNotice.comment,
    dates = travelNotice.startDate to travelNotice.endDate,
    card = card,
    associatedAccounts = associatedAccounts,
  )

/**
 * The card id comes from the card, so the rebuilt notice stays tied to that card.
 */
internal fun TravelNoticeEditingValuesViewState.toUpdateData() =
  TravelNoticeCreateOrUpdateData(
    TravelNotice(
      cardId = card.id,
      comment = description,
      startDate = dates.first,
      endDate = dates.second,
    ),
    card,
    associatedAccounts,
  )
