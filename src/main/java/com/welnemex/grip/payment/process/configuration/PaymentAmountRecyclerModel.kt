/*
 * A list row model for entering a payment amount. bind places a currency-symbol drawable beside
 * the input, shows formattedAmount, and routes later edits to textListener. unbind detaches that
 * routing again.
 */
package com.welnemex.grip.payment.process.configuration

import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.widget.TextDrawable
import com.welnemex.grip.R

data class PaymentAmountRecyclerModel(
        val formattedAmount: String,
        val textListener: (String) -> Unit
) : RecyclerModel<PaymentAmountRecyclerHolder>() {

    override fun createNewHolder() = PaymentAmountRecyclerHolder()

    override fun getDefaultLayout() = R.layout.view_payment_amount_recycler_model

    override fun bind(holder: PaymentAmountRecyclerHolder) {
        super.bind(holder)

        val context = holder.itemView.context

        // The drawable is the first argument, so it sits in the left slot and the top, right and
        // bottom slots are cleared.
        holder.amountInput.setCompoundDrawables(
                TextDrawable(
                        context.getString(R.string.currency_symbol),
                        context.getColorIntFromAttr(R.attr.body_text_secondary_color),
                        context.resources.getDimensionPixelSize(R.dimen.large_text_size).toFloat(),
                        ViewUtil.dipToPixels(context, 15f).toInt(),
                        false,
                        false,
                        "sans-serif-medium"),
                null,
                null,
                null)
        // The listener is cleared while formattedAmount is written, so the text the code sets is
        // not echoed back to textListener as though the user typed it. It is reattached only after
        // the write.
        holder.apply {
            amountInputChangeListener = null
            amountInput.setTextIfChangedAndSetCursorAtEnd(formattedAmount)
            amountInputChangeListener = textListener
        }
    }

    override fun unbind(holder: PaymentAmountRecyclerHolder) {
        super.unbind(holder)

        // Clearing this callback stops edits on a recycled holder from reaching this model's
        // textListener.
        holder.amountInputChangeListener = null
        holder.amountInput.setOnEditorActionListener(null)
    }
}
