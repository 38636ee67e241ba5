/*
 * Binds one Alert to a row of the user-alerts list. The row shows the alert's name and its
 * active-channel text, and a tap anywhere on the row passes that same alert to the callback given
 * at construction.
 */
package com.welnemex.android.alertconfig.useralerts

import android.view.View
import com.welnemex.android.alertconfig.databinding.ViewAlertConfigUserAlertsItemBinding
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class UserAlertModel(
    private val alert: Alert,
    private val onAlertItemClicked: (Alert) -> Unit
) : ViewBindingRecyclerModel<ViewAlertConfigUserAlertsItemBinding>(ViewAlertConfigUserAlertsItemBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<ViewAlertConfigUserAlertsItemBinding>) {
        super.bind(holder)
        holder.views.root.setOnClickListener {
            onAlertItemClicked(alert)
        }
        holder.views.alertName.text = alert.name
        alert.getActiveAlertChannelText(holder.context).let { channelDescription ->
            holder.views.activeChannelsText.text = channelDescription
            // A blank channel description hides the line with GONE, so it takes no space instead
            // of leaving an empty row.
            holder.views.activeChannelsText.visibility =
                if (channelDescription.isBlank()) View.GONE else View.VISIBLE
        }
    }
}
