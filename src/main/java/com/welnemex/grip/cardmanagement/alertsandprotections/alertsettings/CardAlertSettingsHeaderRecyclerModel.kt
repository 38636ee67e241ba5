/*
 * Binds a header row for the card alert settings list: the two Int values are passed to setText,
 * so they are read as string resource IDs, and a flag shows or hides the error header.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings

import android.view.View
import androidx.annotation.LayoutRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class CardAlertSettingsHeaderRecyclerModel(
    val primaryText: Int,
    val secondaryText: Int,
    val showSelectionError: Boolean
): RecyclerModel<CardAlertSettingsHeaderRecyclerHolder>() {
    override fun createNewHolder() = CardAlertSettingsHeaderRecyclerHolder()

    override fun bind(holder: CardAlertSettingsHeaderRecyclerHolder) {
        super.bind(holder)
        holder.primaryHeader.setText(primaryText)
        holder.secondaryHeader.setText(secondaryText)

        // GONE rather than INVISIBLE, so the error header takes no space when there is no
        // selection error.
        holder.errorHeader.visibility = if (showSelectionError) View.VISIBLE else View.GONE
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_card_settings_header_recycler_model
}
