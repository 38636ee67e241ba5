/*
 * Caches the card_row view by id; bindView must run before cardRow is read, or the lateinit access
 * throws.
 */
package com.welnemex.grip.cardmanagement

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class CardRowHeaderViewHolder : RecyclerHolder() {

    lateinit var cardRow: CardManagementRowView

    override fun bindView(itemView: View) {
        cardRow = itemView.findViewById(R.id.card_row)
    }
}
