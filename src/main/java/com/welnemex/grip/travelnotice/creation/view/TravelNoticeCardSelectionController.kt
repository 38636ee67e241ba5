/*
 * Builds one recycler row model per eligible card and keys each row by the card's id. Every row
 * reads the five RebuildProperty fields inside createModels. A row's selected and blocked flags
 * come from whether its card id is in selectedCards or internationallyBlockedCards. The
 * selectionEnabled and canShowCardStatuses flags are the same for all rows.
 */
package com.welnemex.grip.travelnotice.creation.view

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeSelectableCardViewState

/**
 * Both callbacks are passed as-is to every row model and take a CardId.
 */
class TravelNoticeCardSelectionController(
    private val toggleListener: (CardId) -> Unit,
    private val internationalBlockClickListener: (CardId) -> Unit
) : RecyclerController() {

    var eligibleCards by RebuildProperty(emptyList<TravelNoticeSelectableCardViewState>())
    var selectedCards by RebuildProperty(emptySet<CardId>())
    /**
     * Ids that are not in eligibleCards have no effect, because rows come only from eligibleCards.
     */
    var internationallyBlockedCards by RebuildProperty(emptySet<CardId>())
    var selectionEnabled by RebuildProperty(false)
    var canShowCardStatuses by RebuildProperty(false)

    override fun createModels(): List<RecyclerModel<*>> =
        eligibleCards.map {

            // With no eligible cards, no rows are built, whatever the id sets hold.
            TravelNoticeCardSelectionModel(
                viewState = it,
                toggleListener = toggleListener,
                internationallyBlockedClickListener = internationalBlockClickListener,
                isSelected = selectedCards.contains(it.card.id),
                shouldShowInternationalBlock = internationallyBlockedCards.contains(it.card.id),
                selectionEnabled = selectionEnabled,
                canShowCardStatus = canShowCardStatuses
            ).id(it.card.id.id)

        }

}
