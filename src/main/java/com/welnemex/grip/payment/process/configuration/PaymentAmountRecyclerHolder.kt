/*
 * Holds the views of the amount row. The text-change listener is registered once in bindView and
 * calls through the nullable amountInputChangeListener. The model can therefore swap or clear that
 * callback on each bind without stacking extra listeners.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R
import com.welnemex.grip.widget.AmountEntryEditText

class PaymentAmountRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var amountInput: AmountEntryEditText
    var amountInputChangeListener: ((String) -> Unit)? = null

    override fun bindView(itemView: View) {
        this.itemView = itemView
        amountInput = itemView.findViewById(R.id.amount_input)
        amountInput.addTextChangedListener { amountInputChangeListener?.invoke(it) }
    }

}
