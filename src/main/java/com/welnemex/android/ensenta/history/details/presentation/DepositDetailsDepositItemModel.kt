/*
 * Recycler model that fills one deposit item row from a DisplayDepositItem, with title, current
 * amount, an optional status and an optional adjusted amount, and makes the whole row report the
 * item's DepositItemId on tap.
 */
package com.welnemex.android.ensenta.history.details.presentation

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.ensenta.databinding.ViewEnsentaDepositDetailsDepositItemBinding
import com.welnemex.android.ensenta.history.common.view.setDisplayDepositStatus
import com.welnemex.android.ensenta.model.DepositItemId

data class DepositDetailsDepositItemModel(
    private val displayDepositItem: DisplayDepositItem,
    private val onClickDepositItemListener: (DepositItemId) -> Unit
) : ViewBindingRecyclerModel<ViewEnsentaDepositDetailsDepositItemBinding>(ViewEnsentaDepositDetailsDepositItemBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaDepositDetailsDepositItemBinding>) {
        super.bind(holder)
        // The title is resolved with the holder's context, while currentAmountText is set as it
        // is.
        holder.views.title.text = displayDepositItem.titleText.provideString(holder.context)
        holder.views.currentAmount.text = displayDepositItem.currentAmountText
        // The status is styled even when showStatus hides it, so only showStatus decides whether
        // it shows.
        holder.views.status.setDisplayDepositStatus(displayDepositItem.status)
        holder.views.status.isVisible = displayDepositItem.showStatus
        holder.views.adjustedAmount.apply {
            // A null adjustedAmountText leaves the text empty and hides the view, and any non-null
            // value shows it.
            text = displayDepositItem.adjustedAmountText?.provideString(holder.context).orEmpty()
            isVisible = displayDepositItem.adjustedAmountText != null
        }
        holder.views.root.setOnClickListener { onClickDepositItemListener.invoke(displayDepositItem.depositItemId) }
    }
}
