/*
 * Holds the label view of the pay-from section title; headerText is only usable after bindView has
 * looked it up by id.
 */
package com.welnemex.android.payee.presentation.recycler

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.payee.R

class PayFromSelectionTitleHolder : RecyclerHolder() {
    lateinit var headerText: TextView

    override fun bindView(itemView: View) {
        headerText = itemView.findViewById(R.id.label)
    }
}
