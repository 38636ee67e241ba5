/*
 * Keeps direct references to the views of one deposit-account row so
 * DepositAccountListItemModel.bind can fill them; bindView must run first, since reading any
 * lateinit field earlier throws.
 */
package com.welnemex.grip.remotedeposit.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

class DepositAccountListItemHolder : RecyclerHolder() {

    lateinit var itemView: CardSectionView
    lateinit var account: TextView
    lateinit var statusText: TextView
    lateinit var statusIcon: ImageView
    lateinit var divider: View

    override fun bindView(itemView: View) {
        // The cast throws ClassCastException unless the layout root is a CardSectionView, which
        // the model needs for setElevatedSection.
        this.itemView = itemView as CardSectionView
        account = itemView.findViewById(R.id.deposit_account)
        statusText = itemView.findViewById(R.id.deposit_status_text)
        statusIcon = itemView.findViewById(R.id.deposit_status_icon)
        divider = itemView.findViewById(R.id.divider)
    }
}
