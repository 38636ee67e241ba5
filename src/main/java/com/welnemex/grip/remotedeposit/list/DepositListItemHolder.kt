/*
 * Keeps direct references to the views of one deposit row, looked up once in bindView for
 * DepositListItemModel.bind to fill. Every field is lateinit, so bindView must run before any
 * field is read.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class DepositListItemHolder : RecyclerHolder() {

    lateinit var itemView: CardSectionView
    lateinit var account: TextView
    lateinit var statusText: TextView
    lateinit var statusIcon: ImageView
    lateinit var amount: TextView
    lateinit var date: TextView
    lateinit var divider: View

    override fun bindView(itemView: View) {
        // The cast throws ClassCastException unless the layout root is a CardSectionView, which
        // the model needs for setElevatedSection.
        this.itemView = itemView as CardSectionView
        account = itemView.findViewById(R.id.deposit_account)
        statusText = itemView.findViewById(R.id.deposit_status_text)
        statusIcon = itemView.findViewById(R.id.deposit_status_icon)
        amount = itemView.findViewById(R.id.deposit_amount)
        date = itemView.findViewById(R.id.deposit_date)
        divider = itemView.findViewById(R.id.divider)
    }
}
