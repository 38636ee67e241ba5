/*
 * Holds the header TextView of a section-header row. bindView looks it up in the inflated item,
 * and header is lateinit, so it must not be read before bindView has run.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardSpendingLimitsHeaderRecyclerHolder : RecyclerHolder() {

    lateinit var header: TextView

    override fun bindView(itemView: View) {
        header = itemView.findViewById(R.id.header)
    }
}
