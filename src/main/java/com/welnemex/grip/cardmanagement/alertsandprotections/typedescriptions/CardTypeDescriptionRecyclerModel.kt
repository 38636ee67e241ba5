/*
 * Model for one rule description row. It supplies the card_type_description_recycler_model layout
 * and a new CardTypeDescriptionRecyclerHolder, then fills that holder's label and description
 * views from its own two strings when bound.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardTypeDescriptionRecyclerModel(val label: String, val description: String) :
    RecyclerModel<CardTypeDescriptionRecyclerHolder>() {
    override fun createNewHolder() = CardTypeDescriptionRecyclerHolder()
    override fun bind(holder: CardTypeDescriptionRecyclerHolder) {
        super.bind(holder)
        // The holder's views must already be set by bindView, or reading these lateinit fields
        // throws.
        holder.labelView.text = label
        holder.descriptionView.text = description
    }

    override fun getDefaultLayout() = R.layout.card_type_description_recycler_model
}
