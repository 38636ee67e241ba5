/*
 * Describes a disclaimer row in a recycler list: it names the layout, creates the matching holder,
 * and on bind turns its StringProvider into text for the row.
 */
package com.welnemex.grip.payment

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentDetailsDisclaimerRecyclerModel(
        val disclaimer: StringProvider
) : RecyclerModel<PaymentDetailsDisclaimerRecyclerHolder>() {

    override fun getDefaultLayout() = R.layout.view_payment_details_disclaimer_recycler_view

    override fun createNewHolder() = PaymentDetailsDisclaimerRecyclerHolder()

    override fun bind(holder: PaymentDetailsDisclaimerRecyclerHolder) {
        super.bind(holder)
        // The context comes from the holder's view, so bindView must already have run on this
        // holder.
        val context = holder.itemView.context

        // capitalize changes only the first character, so "fees may apply" shows as "Fees may
        // apply".
        holder.disclaimer.text = disclaimer.provideString(context).capitalize()
    }
}
