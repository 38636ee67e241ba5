/*
 * One frequency row in the selection list. It uses the view_payment_frequency layout and a
 * PaymentFrequencyItemRecyclerHolder. As a data class, its equality covers the frequency, the
 * selection flag and the listener.
 */
package com.welnemex.grip.payment.process.frequency

import android.view.View
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentFrequencyItemRecyclerModel(
    private val frequency: PaymentFrequency,
    private val isSelected: Boolean,
    private val clickListener: ((PaymentFrequency) -> Unit)?
) : RecyclerModel<PaymentFrequencyItemRecyclerHolder>() {

    override fun createNewHolder(): PaymentFrequencyItemRecyclerHolder = PaymentFrequencyItemRecyclerHolder()

    override fun getDefaultLayout(): Int = R.layout.view_payment_frequency

    /**
     * Calls super.bind first, then sets the click handler, label, colour and check mark. The
     * trailing Unit is the value of the let block.
     */
    override fun bind(holder: PaymentFrequencyItemRecyclerHolder) = super.bind(holder).let {
        // A selected row gets the theme-colour attribute and an unselected row gets the primary
        // body-text attribute. The attribute is resolved against the label's context.
        val selectedColorId = if (isSelected) R.attr.body_text_theme_color else R.attr.body_text_primary_color
        val context = holder.itemView.context

        // The handler is replaced on every bind, so a recycled view reports the frequency it now
        // shows.
        holder.itemView.setOnClickListener {
            clickListener?.let { it(frequency) }
        }

        holder.text.text = frequency.getDisplayNameForFrequency().provideString(context)
        holder.text.setTextColor(getColorIntFromAttr(context = holder.text.context, attrId = selectedColorId))
        holder.checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE
        Unit
    }
}
