/*
 * Looks up the frequency row's view references in bindView. The lateinit fields must be filled
 * this way before the frequency model's bind reads them, or access throws.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentFrequencyRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var frequency: TextView
    lateinit var frequencyDetails: TextView
    lateinit var infoIcon: View


    override fun bindView(itemView: View) {
        this.itemView = itemView
        frequency = itemView.findViewById(R.id.frequency)
        frequencyDetails = itemView.findViewById(R.id.frequency_details)
        infoIcon = itemView.findViewById(R.id.info_icon)
    }
}
