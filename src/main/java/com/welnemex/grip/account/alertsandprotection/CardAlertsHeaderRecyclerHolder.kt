/*
 * Holds the header TextView of a card-alerts section row, looked up by id when the item view is
 * bound.
 */
package com.welnemex.grip.account.alertsandprotection

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardAlertsHeaderRecyclerHolder : RecyclerHolder() {

    lateinit var header: TextView

    override fun bindView(itemView: View) {
        header = itemView.findViewById(R.id.header)
    }
}
