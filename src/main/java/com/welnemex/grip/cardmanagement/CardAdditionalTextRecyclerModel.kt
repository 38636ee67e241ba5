/*
 * Recycler model for one additional-message row: it names the additional-message layout as its
 * default, makes a fresh holder, and on bind sets the holder's text view to message after the base
 * bind.
 */
package com.welnemex.grip.cardmanagement

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardAdditionalTextRecyclerModel(val message: String) :
    RecyclerModel<CardAdditionalTextRecyclerHolder>() {

    override fun getDefaultLayout(): Int =
        R.layout.view_card_additional_message_recycler_model

    override fun createNewHolder(): CardAdditionalTextRecyclerHolder =
        CardAdditionalTextRecyclerHolder()

    override fun bind(holder: CardAdditionalTextRecyclerHolder) {
        super.bind(holder)
        holder.messageTextView.text = message
    }
}
