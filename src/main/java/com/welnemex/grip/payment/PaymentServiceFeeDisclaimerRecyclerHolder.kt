/*
 * Keeps the views of a service-fee disclaimer row; bindView stores the row and finds its
 * disclaimer text, and must run before either lateinit field is read.
 */
package com.welnemex.grip.payment

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentServiceFeeDisclaimerRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var disclaimer: TextView

    override fun bindView(itemView: View) {
        this.itemView = itemView
        disclaimer = itemView.findViewById(R.id.disclaimer)
    }

}
