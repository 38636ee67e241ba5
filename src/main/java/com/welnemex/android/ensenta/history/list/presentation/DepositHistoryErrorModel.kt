/*
 * A list row showing the deposit history error layout, whose try-again button calls the callback
 * supplied by the list controller.
 */
package com.welnemex.android.ensenta.history.list.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.ensenta.databinding.ViewEnsentaDepositHistoryErrorBinding

internal data class DepositHistoryErrorModel(
    val onClickListener: () -> Unit
) : ViewBindingRecyclerModel<ViewEnsentaDepositHistoryErrorBinding>(
    ViewEnsentaDepositHistoryErrorBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaDepositHistoryErrorBinding>) {
        super.bind(holder)
        // Only the try-again button responds to taps; the rest of the row does not.
        holder.views.tryAgainButton.setOnClickListener {
            onClickListener()
        }
    }
}
