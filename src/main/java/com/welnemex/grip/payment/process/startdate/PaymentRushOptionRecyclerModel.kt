/*
 * Describes one rush-option row in a payment list. bind resolves the three StringProvider texts
 * against the row's context and writes them into the holder's views. It picks the label colour and
 * check-mark visibility from isSelected, and makes a tap on the row pass this row's
 * RushOptionChoice to clickListener.
 */
package com.welnemex.grip.payment.process.startdate

import android.view.View
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.payment.model.RushOptionChoice
import com.welnemex.grip.R

data class PaymentRushOptionRecyclerModel(
    val optionLabel: StringProvider,
    val paymentDate: StringProvider,
    val paymentInfo: StringProvider,
    val rushOptionChoice: RushOptionChoice,
    val clickListener: (RushOptionChoice) -> Unit,
    val isSelected: Boolean
) : RecyclerModel<PaymentRushOptionRecyclerHolder>() {

    public override fun getDefaultLayout(): Int = R.layout.payment_rush_option_recycler_model

    override fun createNewHolder() = PaymentRushOptionRecyclerHolder()

    override fun bind(holder: PaymentRushOptionRecyclerHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        // These are theme attributes, not colours: a selected row uses the theme colour and other
        // rows use the primary body colour, both resolved from the context below.
        val textColor = if (isSelected) R.attr.body_text_theme_color else R.attr.body_text_primary_color

        holder.optionLabel.setTextColor(context.getColorIntFromAttr(textColor))
        holder.optionLabel.text = optionLabel.provideString(context)
        holder.paymentDate.text = paymentDate.provideString(context)
        holder.paymentInfo.text = paymentInfo.provideString(context)
        // INVISIBLE keeps the check mark's space, so rows keep the same layout whether or not they
        // are selected.
        holder.checkMark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

        // Setting the listener on each bind replaces any listener a reused view held from a
        // previous model.
        holder.itemView.setOnClickListener { clickListener(rushOptionChoice) }
    }
}
