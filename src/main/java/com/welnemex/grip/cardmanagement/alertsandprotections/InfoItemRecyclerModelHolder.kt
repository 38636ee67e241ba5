/*
 * bindView stores the row's root view and finds its label TextView; reading either lateinit field
 * before bindView has run throws.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class InfoItemRecyclerModelHolder : RecyclerHolder() {
    lateinit var label: TextView
    lateinit var parentView: View

    override fun bindView(itemView: View) {
        parentView = itemView
        label = itemView.findViewById(R.id.label)
    }
}
