/*
 * Keeps the row view and its check-mark view; bindView must set these lateinit fields before the
 * model's bind reads them, or that access throws.
 */
package com.welnemex.grip.payment.process.startdate

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class PaymentScheduleADateRecyclerHolder : RecyclerHolder() {

    lateinit var itemView : View
    lateinit var checkMark : View

    override fun bindView(itemView: View) {
        this.itemView = itemView
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
