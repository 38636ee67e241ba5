/*
 * Describes the single schedule-a-date row: bind makes a tap anywhere on the row call the
 * no-argument clickListener and shows the check mark only when isSelected is true. Unlike the
 * rush-option row, the hidden mark is GONE, so it takes no space.
 */
package com.welnemex.grip.payment.process.startdate

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentScheduleADateRecyclerModel (
    val clickListener: () -> Unit,
    val isSelected : Boolean
) : RecyclerModel<PaymentScheduleADateRecyclerHolder>() {

    override fun createNewHolder() = PaymentScheduleADateRecyclerHolder()

    override fun bind(holder: PaymentScheduleADateRecyclerHolder) {
        super.bind(holder)
        holder.itemView.setOnClickListener { clickListener() }
        holder.checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    public override fun getDefaultLayout(): Int = R.layout.payment_scheduled_a_date_recycler_model
}
