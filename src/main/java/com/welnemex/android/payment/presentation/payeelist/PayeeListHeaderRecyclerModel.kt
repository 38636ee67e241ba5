/*
 * Renders the payee list header row and routes add-payee button taps to the model's callback.
 */
package com.welnemex.android.payment.presentation.payeelist

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.payment.databinding.RowPayeeListHeaderBinding

data class PayeeListHeaderRecyclerModel(
    val addAPayeeClickListener: () -> Unit
) : ViewBindingRecyclerModel<RowPayeeListHeaderBinding>(RowPayeeListHeaderBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowPayeeListHeaderBinding>) {
        super.bind(holder)
        holder.views.run {
            // Reassigned each bind so a reused view calls this model's callback, not a previous
            // one's.
            addPayeeButton.setOnClickListener { addAPayeeClickListener() }
        }
    }
}
