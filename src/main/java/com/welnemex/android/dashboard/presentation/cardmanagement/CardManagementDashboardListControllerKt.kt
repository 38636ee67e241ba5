/*
 * Turns the card-management view state into models for the dashboard's inner card list. Each card
 * becomes a row model keyed by its card id. The rows are split into pages of six, and each page is
 * wrapped in a group laid out as a carousel page, with divider rows between the items. When there
 * are no cards, a single empty-state model is returned instead.
 */
package com.welnemex.android.dashboard.presentation.cardmanagement

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import java.util.UUID

/**
 * A fixed id keeps the empty-state model stable across rebuilds.
 */
private const val EMPTY = "EMPTY"

internal fun cardModels(
    context: Context,
    invalidateCardManagementTimestamp: Long,
    paymentCardClickListener: (
        accountId: AccountId,
        cardId: CardId,
    ) -> Unit,
    togglePaymentCardClickListener: (
        cardId: CardId,
        type: CardType,
        active: Boolean,
    ) -> Unit,
    cardData: DashboardCardViewState.CardManagement,
): List<EpoxyModel<*>> {
    val allCardModels =
        cardData.cards.map {
            // Uses the first linked account id, or null when the card lists none.
            CardManagementDashboardListItemModel(
                it.card.id,
                it.card.accountIdsList.firstOrNull(),
                it.card.type,
                it.title(),
                it.subtext(context),
                it.toggleVisible(),
                it.isToggleActive,
                it.isUpdating,
                invalidateCardManagementTimestamp,
                paymentCardClickListener,
                togglePaymentCardClickListener,
            ).id(it.card.id.id)
        }

    // For example, 14 cards give pages of 6, 6 and 2.
    val cardModelPages = allCardModels.chunked(6)

    return if (cardModelPages.isNotEmpty()) {
        cardModelPages.map {
            // With one page of 3 cards this yields row, divider, row, divider, row. With several
            // pages, every row is followed by a divider, including the last row of each page.
            EpoxyModelGroup(R.layout.row_carousel_page, it.mapIndexed { index, recyclerModel ->
                buildList<EpoxyModel<out Any>> {
                    this.add(recyclerModel)

                    // skip divider after the last model when there is only one page
                    if (!(cardModelPages.size == 1 && index == it.size - 1)) {
                        // Each call gives dividers new random ids, so they never match earlier
                        // divider models by id.
                        this.add(SingleViewEpoxyModel(R.layout.row_card_management_divider).id(
                            UUID.randomUUID().toString())
                        )
                    }
                }
            }.flatten())
        }
    } else {
        listOf(
            DashboardCardEmptyModel(
                R.drawable.icon_outline_creditcard_24,
                R.string.no_available_cards,
            ).id(EMPTY),
        )
    }
}
