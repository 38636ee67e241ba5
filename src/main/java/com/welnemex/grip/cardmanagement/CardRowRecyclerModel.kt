/*
 * Shows a card row from a prebuilt view state and reports taps with that row's card id, but only
 * while the state is enabled.
 */
package com.welnemex.grip.cardmanagement

import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.R

data class CardRowRecyclerModel(
    val state: CardManagementRowViewState,
    val clickListener: (cardId: CardId) -> Unit
) : RecyclerModel<CardRowViewHolder>() {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.view_card_row_recycler_model

    override fun createNewHolder() = CardRowViewHolder()

    override fun bind(holder: CardRowViewHolder)  {
        super.bind(holder)
        holder.render(state)
        if (state.isEnabled) {
            holder.cardRow.setOnClickListener { clickListener(state.cardId) }
        } else {
            // Holders are recycled, so clearing the listener stops a disabled row from keeping one
            // set by an earlier bind.
            holder.cardRow.setOnClickListener(null)
        }
    }
}
