/*
 * Shows a card and its accounts as a header row with a toggle, and passes toggle changes to the
 * supplied listener. Each bind builds a fresh view state through CardManagementUtil from the card,
 * its accounts and the updating flag. It then installs callbacks that relay the card id, type and
 * checked state.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType
import com.welnemex.grip.R
import com.welnemex.grip.vo.CardAccountData

data class CardRowHeaderRecyclerModel(
    val cardAccountData: CardAccountData,
    val toggleListener: (cardId: CardId, cardType: CardType, isChecked: Boolean) -> Unit,
    val reloadToggle: Boolean,
) : RecyclerModel<CardRowHeaderViewHolder>() {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.view_card_details_row_recycler_model

    override fun createNewHolder() = CardRowHeaderViewHolder()

    override fun bind(holder: CardRowHeaderViewHolder)  {
        super.bind(holder)
        holder.cardRow.render(
            CardManagementUtil.createCardRowViewStateWithToggle(
                cardAccountData.card,
                cardAccountData.accounts,
                cardAccountData.isUpdating
            )
        )
        // Replaced on every bind, so a recycled view reports to this model's listener and not to
        // one from an earlier bind.
        holder.cardRow.callbacks = object : CardManagementRowViewCallbacks {
            override fun onToggle(cardId: CardId, cardType: CardType, isChecked: Boolean) {
                toggleListener(cardId, cardType, isChecked)
            }
        }
    }
}
