/*
 * Keeps the views of a payment-details disclaimer row for its recycler model to fill.
 */
package com.welnemex.grip.payment

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentDetailsDisclaimerRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var disclaimer: TextView

    /**
     * Both lateinit fields are set here, so reading them before bindView runs throws.
     */
    override fun bindView(itemView: View) {
        this.itemView = itemView
        disclaimer = itemView.findViewById(R.id.disclaimer)
    }

}
