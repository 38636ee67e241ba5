/*
 * Holds the views of one pay-from account row: bindView keeps the row root and finds the name,
 * number and check mark children by id. The lateinit fields throw if read before bindView has run.
 */
package com.welnemex.android.payee.presentation.recycler

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.payee.R

class PayFromAccountHolder : RecyclerHolder() {

    lateinit var checkMark: View
    lateinit var itemView: View
    lateinit var name: TextView
    lateinit var number: TextView

    override fun bindView(itemView: View) {
        this.itemView = itemView
        name = itemView.findViewById(R.id.name)
        number = itemView.findViewById(R.id.number)
        checkMark = itemView.findViewById(R.id.check_mark)
    }
}
