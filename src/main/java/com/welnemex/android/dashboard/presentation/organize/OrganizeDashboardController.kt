/*
 * Builds the organize-dashboard recycler list: a full-width accounts row, one OrganizeCardModel
 * per configured card, an optional spacer to balance two columns, and a full-width add-card row
 * when showAddCard is true. The three mutable properties are delegated to RebuildProperty and read
 * in createModels. The constructor callbacks are handed through to each card row and to the
 * add-card row.
 */
package com.welnemex.android.dashboard.presentation.organize

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.model.DashboardCardId
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration

class OrganizeDashboardController(
    val deleteCardClickListener: (DashboardCardId) -> Unit,
    val dragCardListener: (DashboardCardId) -> Unit,
    val addCardClickListener: () -> Unit
) : RecyclerController() {

    companion object {
        private const val ACCOUNTS = "Accounts"
        private const val SPACER = "ShiftToRightSpacer"
        private const val ADD_CARD = "Add Card"
    }

    var cards: List<UserDashboardCardConfiguration> by RebuildProperty(listOf())
    var shiftLastCardToRightColumn: Boolean by RebuildProperty(false)
    var showAddCard: Boolean by RebuildProperty(false)

    override fun createModels(): List<RecyclerModel<*>> {
        return (
            listOf(accountRow()) +
                insertSpacerIfNeeded(
                    cards.map {
                        // Each card row takes its card's id, so a row keeps its identity when
                        // cards are reordered.
                        OrganizeCardModel(it, deleteCardClickListener, dragCardListener).id(it.card.id.id)
                    }
                ) +
                addCardRow().takeIf { showAddCard }
            ).filterNotNull()
    }

    private fun accountRow(): RecyclerModel<RecyclerHolder> =
        SingleViewEpoxyModel(R.layout.row_organize_account)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id(ACCOUNTS)

    private fun addCardRow(): RecyclerModel<AddCardRecyclerHolder> =
        AddCardRecyclerModel(addCardClickListener)
            .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            .id(ADD_CARD)

    // With more than one column and an odd number of cards, a spacer is added either before the last card
    // (moving it to the right column) or after it.
    private fun insertSpacerIfNeeded(models: List<RecyclerModel<*>>): List<RecyclerModel<*>> {
        // Example with spanCount 2 and three cards: size 3 is odd, so when shifting, the spacer
        // goes in at index 2, giving card, card, spacer, card; otherwise it is appended after the
        // third card.
        return if (spanCount == 1 || isEven(models.size)) {
            models
        } else if (shiftLastCardToRightColumn) {
            models.toMutableList().apply {
                add(models.size - 1, SingleViewEpoxyModel(R.layout.row_spacer).id(SPACER))
            }
        } else {
            models + SingleViewEpoxyModel(R.layout.row_spacer).id(SPACER)
        }
    }

    private fun isEven(value: Int): Boolean = value % 2 == 0
}
