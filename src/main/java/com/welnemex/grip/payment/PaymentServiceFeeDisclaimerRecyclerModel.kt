/*
 * Shows a service-fee disclaimer as a recycler row: the model names its layout and creates its
 * holder, and binding puts the disclaimer text into the holder's view.
 */
package com.welnemex.grip.payment

import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentServiceFeeDisclaimerRecyclerModel(
    val disclaimer: StringProvider,
) : RecyclerModel<PaymentServiceFeeDisclaimerRecyclerHolder>() {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.view_payment_disclaimer_recycler_view

    override fun createNewHolder(): PaymentServiceFeeDisclaimerRecyclerHolder =
        PaymentServiceFeeDisclaimerRecyclerHolder()

    override fun bind(holder: PaymentServiceFeeDisclaimerRecyclerHolder) {
        super.bind(holder)
        val ctx = holder.itemView.context
        // The text is resolved at bind time with the row view's context, so the model holds no
        // context.
        holder.disclaimer.text = disclaimer.provideString(ctx)
    }
}
