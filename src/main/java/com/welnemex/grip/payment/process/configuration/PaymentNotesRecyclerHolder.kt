/*
 * Caches the notes row view and its two text views. primaryText is the memo view and secondaryText
 * is the comment view, so callers fill them by those roles.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentNotesRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var primaryText: TextView
    lateinit var secondaryText: TextView

    override fun bindView(itemView: View) {
        this.itemView = itemView
        primaryText = itemView.findViewById(R.id.memo)
        secondaryText = itemView.findViewById(R.id.comment)
    }

}
