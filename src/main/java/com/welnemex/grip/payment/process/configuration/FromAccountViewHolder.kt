/*
 * Holds the views of one account row. bindView must run before the model's bind touches itemView,
 * accountName or accountNumber, because reading these lateinit fields earlier throws.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class FromAccountViewHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var accountName: TextView
    lateinit var accountNumber: TextView

    override fun bindView(itemView: View) {
        this.itemView = itemView
        accountName = itemView.findViewById(R.id.from_account_name)
        accountNumber = itemView.findViewById(R.id.from_account_number)
    }

}
