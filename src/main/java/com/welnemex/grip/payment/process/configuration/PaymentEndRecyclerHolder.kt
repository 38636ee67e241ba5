/*
 * Keeps the row view and its ends-on text view once bindView runs; both are lateinit, so reading
 * them before then throws.
 */
package com.welnemex.grip.payment.process.configuration

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentEndRecyclerHolder : RecyclerHolder() {

    lateinit var itemView: View
    lateinit var endsOn: TextView


    override fun bindView(itemView: View) {
        this.itemView = itemView
        endsOn = itemView.findViewById(R.id.ends_on)
    }
}
