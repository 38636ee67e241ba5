/*
 * Holds the views of one rush option row. bindView looks up the label, date, info and check mark
 * views by id and stores them. None of them can be used before bindView runs, because reading a
 * lateinit field earlier throws.
 */
package com.welnemex.grip.payment.process.startdate

import android.view.View
import android.widget.TextView

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentRushOptionRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var optionLabel: TextView
    lateinit var paymentDate: TextView
    lateinit var paymentInfo: TextView
    lateinit var checkMark: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
        optionLabel = itemView.findViewById(R.id.delivery_option)
        paymentDate = itemView.findViewById(R.id.payment_date)
        paymentInfo = itemView.findViewById(R.id.payment_info)
        checkMark = itemView.findViewById(R.id.check_mark)
    }

}
