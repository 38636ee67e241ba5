/*
 * Shows the payment end row. bind takes the context from the holder's row view, writes the
 * resolved end text, and routes row clicks to clickListener.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentEndRecyclerModel(
    val paymentEndsOn: StringProvider,
    val clickListener: () -> Unit,
) : RecyclerModel<PaymentEndRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.view_payment_end_recycler_model

    override fun createNewHolder() = PaymentEndRecyclerHolder()

    override fun bind(holder: PaymentEndRecyclerHolder) {
        super.bind(holder)
        with(holder) {
            val context = itemView.context
            endsOn.text = paymentEndsOn.provideString(context)
            // Set on every bind, which replaces any listener a previous model left on the reused
            // view.
            itemView.setOnClickListener {
                clickListener()
            }
        }
    }
}
