/*
 * Holds the views of one account row, found once in bindView and then read by the row model on
 * each bind. bindView must run before those reads, because every field is lateinit and reading one
 * that is unset throws.
 */
package com.welnemex.android.externaltransferaccount.ui.controller

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.ThemableImageView
import com.welnemex.android.externaltransferaccount.ui.R

class ExternalTransferAccountListRecyclerHolder : RecyclerHolder() {

    lateinit var accountNameAndNumber: TextView
    lateinit var institutionName: TextView
    lateinit var alertIcon: ThemableImageView
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        // Kept so the model can attach its tap listener to the whole row.
        this.itemView = itemView
        accountNameAndNumber = itemView.findViewById(R.id.name_and_number)
        institutionName = itemView.findViewById(R.id.institution_name)
        alertIcon = itemView.findViewById(R.id.alert_indicator)
    }
}
