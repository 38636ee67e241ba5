/*
 * Renders the header row of a recurring payment's detail list, with payee name, amount, method and
 * an optional edit button. createNewHolder makes a holder whose bindView looks up the four views.
 * bind then copies the model's strings into those views and shows or hides the edit button. Each
 * nullable StringProvider is resolved against its own view's context, and a null one leaves that
 * view's text empty.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.payment.R

/**
 * As a data class, its equals and hashCode include editClickListener, so two models with the same
 * text but different lambda instances generally compare unequal.
 */
data class RecurringPaymentDetailsHeaderModel(
        val payeeName: StringProvider?,
        val amount: StringProvider?,
        val method: StringProvider?,
        val editEnabled: Boolean,
        val editClickListener: () -> Unit
) : RecyclerModel<RecurringPaymentDetailsHeaderModel.RecurringPaymentDetailsHeaderViewHolder>() {

    public override fun getDefaultLayout(): Int = R.layout.view_recurring_payment_details_header

    override fun createNewHolder(): RecurringPaymentDetailsHeaderModel.RecurringPaymentDetailsHeaderViewHolder = RecurringPaymentDetailsHeaderViewHolder()

    override fun bind(holder: RecurringPaymentDetailsHeaderViewHolder) {
        super.bind(holder)
        holder.payeeName.text = payeeName?.provideString(holder.payeeName.context)
        holder.amount.text = amount?.provideString(holder.amount.context)
        holder.method.text = method?.provideString(holder.method.context)
        // When editing is off, the button is removed from the layout and its listener is cleared,
        // so a holder bound earlier to an editable model keeps no old callback.
        holder.edit.visibility = if (editEnabled) View.VISIBLE else View.GONE
        if (editEnabled) {
            holder.edit.setOnNavigationClickListener { editClickListener() }
        } else {
            holder.edit.setOnClickListener(null)
        }
    }

    override fun unbind(holder: RecurringPaymentDetailsHeaderViewHolder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
    }

    inner class RecurringPaymentDetailsHeaderViewHolder : RecyclerHolder() {

        /**
         * bindView must set every lateinit view before bind runs, because reading one earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var itemView: View
        lateinit var payeeName: TextView
        lateinit var amount: TextView
        lateinit var method: TextView
        lateinit var edit: Button

        override fun bindView(itemView: View) {
            this.itemView = itemView
            payeeName = itemView.findViewById(R.id.payee_name)
            amount = itemView.findViewById(R.id.amount)
            method = itemView.findViewById(R.id.method)
            edit = itemView.findViewById(R.id.edit)
        }
    }
}
