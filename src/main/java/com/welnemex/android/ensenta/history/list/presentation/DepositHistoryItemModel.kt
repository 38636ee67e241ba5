/*
 * A list row for one deposit in the history list. The controller supplies a DisplayDeposit with
 * its texts ready to show, the card section the row belongs to, and whether to draw a divider, and
 * bind copies these onto the views. A tap sends the deposit's id back through the callback.
 */
package com.welnemex.android.ensenta.history.list.presentation

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.ensenta.databinding.ViewEnsentaDepositHistoryItemBinding
import com.welnemex.android.ensenta.history.common.view.setDisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositId

internal data class DepositHistoryItemModel(
    private val displayDeposit: DisplayDeposit,
    private val elevatedSection: CardBackground.Section,
    private val showDivider: Boolean,
    val onClickListener: (DepositId) -> Unit
) : ViewBindingRecyclerModel<ViewEnsentaDepositHistoryItemBinding>(
    ViewEnsentaDepositHistoryItemBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaDepositHistoryItemBinding>) {
        super.bind(holder)
        // The controller passes MIDDLE for every row except the last, which gets BOTTOM.
        holder.views.root.setElevatedSection(elevatedSection)
        holder.views.amount.text = displayDeposit.formattedAmount
        // The title needs a Context to resolve, so it is built from the holder's context on each
        // bind.
        holder.views.depositTitle.text = displayDeposit.depositTitle.provideString(holder.context)
        // The status text and the status icon both take the same status value, so they always
        // agree.
        holder.views.statusText.setDisplayDepositStatus(displayDeposit.status)
        holder.views.statusIcon.setDisplayDepositStatus(displayDeposit.status)
        holder.views.date.text = displayDeposit.formattedDate
        // The first row in the list gets false, so there is no divider above it.
        holder.views.divider.isVisible = showDivider
        // Only the id is passed out, not the whole DisplayDeposit.
        holder.views.root.setOnClickListener {
            onClickListener(displayDeposit.depositId)
        }
    }
}
