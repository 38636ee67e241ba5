/*
 * Recycler model for a row that uses the card alert settings layout and sends manage-button taps
 * to the supplied clickListener.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * Being a data class, equality depends only on clickListener, and lambdas compare by reference.
 */
data class CardAlertSettingsRecyclerModel(val clickListener: () -> Unit): RecyclerModel<CardAlertSettingsRecyclerHolder>() {

    override fun createNewHolder(): CardAlertSettingsRecyclerHolder {
        return CardAlertSettingsRecyclerHolder()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.view_card_alert_settings_recycler_model
    }

    override fun bind(holder: CardAlertSettingsRecyclerHolder) {
        super.bind(holder)
        // The button is set in the holder's bindView, so that must run first; each bind replaces
        // any earlier listener.
        holder.button.setOnClickListener { clickListener() }
    }
}
