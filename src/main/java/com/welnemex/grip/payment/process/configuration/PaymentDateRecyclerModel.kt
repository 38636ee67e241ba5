/*
 * Fills one payment date row. bind resolves each StringProvider against the row view's context,
 * writes the results into the holder's text views, and makes the whole row call the supplied click
 * listener.
 */
package com.welnemex.grip.payment.process.configuration

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentDateRecyclerModel(
    val date: StringProvider,
    val dateDetails: StringProvider?,
    val dateLabel: StringProvider,
    val clickListener: () -> Unit,
) : RecyclerModel<PaymentDateRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.view_payment_date_recycler_model

    override fun createNewHolder() = PaymentDateRecyclerHolder()

    override fun bind(holder: PaymentDateRecyclerHolder) {
        super.bind(holder)
        with(holder) {
            val context = itemView.context
            date.text = this@PaymentDateRecyclerModel.date.provideString(context)
            // A null dateDetails hides its view and also sets its text to null, so a recycled
            // holder shows no leftover details from an earlier row.
            dateDetails.isVisible = this@PaymentDateRecyclerModel.dateDetails != null
            dateDetails.text = this@PaymentDateRecyclerModel.dateDetails?.provideString(context)
            dateLabel.text = this@PaymentDateRecyclerModel.dateLabel.provideString(context)

            itemView.setOnClickListener {
                clickListener()
            }
        }
    }
}
