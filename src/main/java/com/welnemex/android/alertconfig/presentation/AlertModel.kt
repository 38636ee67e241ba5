/*
 * Binds one alert row, showing the alert name and a line of active-channel text built from the
 * alert and the holder's context. A tap on the row passes the alert to the callback.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.core.view.isVisible
import com.welnemex.android.alertconfig.databinding.ViewAlertConfigAccountAlertsItemBinding
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener

data class AlertModel(
    val alert: Alert,
    val accountId: String,
    val onClick: (Alert) -> Unit,
) : ViewBindingRecyclerModel<ViewAlertConfigAccountAlertsItemBinding>(
  ViewAlertConfigAccountAlertsItemBinding::inflate,
) {

  override fun bind(holder: ViewBindingRecyclerHolder<ViewAlertConfigAccountAlertsItemBinding>) {
    super.bind(holder)
    holder.views.alertName.text = alert.name
    holder.views.root.setOnNavigationClickListener { onClick(alert) }

    holder.views.activeChannelsText.also {
      val text = alert.getActiveAlertChannelText(holder.context)
      it.text = text
      // When the channel text is empty or only whitespace, the view is hidden rather than left as
      // a blank line.
      it.isVisible = text.isNotBlank()
    }
  }
}
