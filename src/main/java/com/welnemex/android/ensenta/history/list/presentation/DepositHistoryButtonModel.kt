/*
 * A list row showing the deposit history button layout, with a tap anywhere on its root view
 * passed to the callback supplied by the list controller.
 */
package com.welnemex.android.ensenta.history.list.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.ensenta.databinding.ViewEnsentaDepositHistoryButtonBinding

internal data class DepositHistoryButtonModel(
    val onClickListener: () -> Unit
) : ViewBindingRecyclerModel<ViewEnsentaDepositHistoryButtonBinding>(
    ViewEnsentaDepositHistoryButtonBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaDepositHistoryButtonBinding>) {
        super.bind(holder)
        // This is set again on each bind, so a recycled view always calls this model's callback.
        holder.views.root.setOnClickListener {
            onClickListener()
        }
    }
}
