/*
 * Holds the list-type selector spinner for the spinner row. bindView finds it by id in the item
 * view, and it must run before the lateinit spinner field is read.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R
import com.welnemex.grip.widget.deposit.DepositListTypeSelectorSpinner

class RemoteDepositListTypeSpinnerHolder: RecyclerHolder() {

    lateinit var spinner: DepositListTypeSelectorSpinner

    override fun bindView(itemView: View) {
        spinner = itemView.findViewById(R.id.deposit_list_selection_spinner)
    }
}
