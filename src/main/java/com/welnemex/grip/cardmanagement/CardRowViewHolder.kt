/*
 * Finds the card row view in bindView and forwards view states to it; render needs bindView to run
 * first because cardRow is lateinit.
 */
package com.welnemex.grip.cardmanagement

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardRowViewHolder : RecyclerHolder() {

    lateinit var cardRow: CardManagementRowView

    override fun bindView(itemView: View) {
        cardRow = itemView.findViewById(R.id.card_row)
    }

    fun render(state: CardManagementRowViewState) {
        cardRow.render(state)
    }
}
