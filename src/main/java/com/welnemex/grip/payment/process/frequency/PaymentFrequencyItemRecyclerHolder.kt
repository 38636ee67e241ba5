/*
 * Caches the row's root view, its label and its check mark after inflation. The row model reads
 * these on every bind.
 */
package com.welnemex.grip.payment.process.frequency

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentFrequencyItemRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var text: TextView
    lateinit var checkMark: ImageView

    /**
     * Must run before any of the lateinit fields is read. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun bindView(itemView: View) {
        this.itemView = itemView
        this.text = itemView.findViewById(R.id.text)
        this.checkMark = itemView.findViewById(R.id.check_mark)
    }

}
