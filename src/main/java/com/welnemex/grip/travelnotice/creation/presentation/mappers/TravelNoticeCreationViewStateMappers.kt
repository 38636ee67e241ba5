/*
 * Turns cards that have no travel notice into selectable-card view states and an initial
 * selection, then turns the completed creation view state back into one create-or-update request
 * per selected card. The id set from toSelectedIdSet is the same kind of set that toCreationData
 * later matches eligibleCards against.
 */
package com.welnemex.grip.travelnotice.creation.presentation.mappers

import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithoutTravelNotice
import com.welnemex.android.travelnotice.model.TravelNotice
import com.welnemex.android.travelnotice.model.TravelNoticeCreateOrUpdateData
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeCreationViewState
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeSelectableCardViewState

/**
 * Keeps the list's order and size, and copies each card and its associated accounts into the view
 * state unchanged.
 */
fun List<CardWithoutTravelNotice>.toSelectableCardViewStates(): List<TravelNoticeSelectableCardViewState> =
    map { TravelNoticeSelectableCardViewState(it.card, it.associatedAccounts) }

// Preselects the card only when exactly one is available
fun List<CardWithoutTravelNotice>.toSelectedIdSet(): Set<CardId> =
    singleOrNull()?.let { setOf(it.card.id) } ?: emptySet()

/**
 * Requires dates to be set, because a null pair makes the !! below throw. Selected ids missing
 * from eligibleCards are ignored, and an empty selection yields an empty list.
 */
fun TravelNoticeCreationViewState.toCreationData(): List<TravelNoticeCreateOrUpdateData> =
    eligibleCards.filter { selectedCards.contains(it.card.id) }
        .map {
            // Every request gets the same description and date range, and only the card and
            // accounts differ.
            TravelNoticeCreateOrUpdateData(
                travelNotice = TravelNotice(
                    cardId = it.card.id,
                    comment = description,
                    startDate = dates!!.first,
                    endDate = dates.second
                ),
                card = it.card,
                associatedAccounts = it.associatedAccounts
            )
        }
