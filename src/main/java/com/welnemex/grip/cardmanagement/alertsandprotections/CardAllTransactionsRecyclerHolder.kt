/*
 * Holds the all-transactions switch of a list row. bindView looks it up by id and must run before
 * toggle is read, since a lateinit field throws until it is assigned.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.AsyncSwitch
import com.welnemex.grip.R

class CardAllTransactionsRecyclerHolder : RecyclerHolder() {
    lateinit var toggle: AsyncSwitch

    override fun bindView(itemView: View) {
        toggle = itemView.findViewById(R.id.all_transactions_toggle)
    }
}
