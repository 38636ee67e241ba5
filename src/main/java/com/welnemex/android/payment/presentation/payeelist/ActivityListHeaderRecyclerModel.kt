/*
 * Header row shown above the payment activity list. On each bind it sets a click listener on the
 * make-a-payment view, and that listener calls the callback the model holds.
 */
package com.welnemex.android.payment.presentation.payeelist

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.payment.databinding.RowActivityListHeaderBinding

data class ActivityListHeaderRecyclerModel(
    val makeAPaymentClickListener: () -> Unit,
) : ViewBindingRecyclerModel<RowActivityListHeaderBinding>(RowActivityListHeaderBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowActivityListHeaderBinding>) {
        super.bind(holder)
        holder.views.makeAPayment.setOnClickListener { makeAPaymentClickListener() }
    }
}
