/*
 * Holds the views of one date row. bindView stores the row view and looks up its date, label and
 * details text views by id, so those fields can be read only after bindView has run.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentDateRecyclerHolder: RecyclerHolder() {

    lateinit var itemView: View
    lateinit var date: TextView
    lateinit var dateLabel: TextView
    lateinit var dateDetails: TextView

    override fun bindView(itemView: View) {

        this.itemView = itemView

        date = itemView.findViewById(R.id.date)
        dateLabel = itemView.findViewById(R.id.date_label)
        dateDetails = itemView.findViewById(R.id.date_details)
    }
}
