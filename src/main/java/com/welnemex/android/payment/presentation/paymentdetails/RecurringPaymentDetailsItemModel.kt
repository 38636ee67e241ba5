/*
 * Renders one label-and-value row of a recurring payment's detail list. createNewHolder supplies a
 * holder whose bindView finds the two text views. bind then resolves both non-null StringProviders
 * against those views' contexts.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payment.R

data class RecurringPaymentDetailsItemModel(
        val label: StringProvider,
        val value: StringProvider
) : RecyclerModel<RecurringPaymentDetailsItemModel.RecurringPaymentDetailsItemViewHolder>() {

    public override fun getDefaultLayout(): Int = R.layout.view_recurring_payment_details_item

    override fun createNewHolder(): RecurringPaymentDetailsItemModel.RecurringPaymentDetailsItemViewHolder = RecurringPaymentDetailsItemViewHolder()

    override fun bind(holder: RecurringPaymentDetailsItemViewHolder) {
        super.bind(holder)
        holder.label.text = label.provideString(holder.label.context)
        holder.value.text = value.provideString(holder.value.context)
    }

    /**
     * Because this is an inner class, each holder keeps a reference to the model instance that
     * created it.
     */
    inner class RecurringPaymentDetailsItemViewHolder : RecyclerHolder() {

        lateinit var label: TextView
        lateinit var value: TextView

        /**
         * Must run before bind, since bind reads the lateinit label and value fields.
         */
        override fun bindView(itemView: View) {
            label = itemView.findViewById(R.id.label)
            value = itemView.findViewById(R.id.value)
        }
    }
}
