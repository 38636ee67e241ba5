/*
 * Binds one RenderableDeviceItem into a recycler row, copying its name, secondary text, icon and
 * status flags into the inflated binding and routing taps back to the caller. Tapping the actions
 * container or the whole row passes the device id to clickListener. Tapping the remove button
 * passes the registration id to the separate delete callback.
 */
package com.welnemex.android.settings.view

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.databinding.DevicesListItemBinding
import com.welnemex.android.settings.presentation.devices.RenderableDeviceItem

data class DevicesListItemModel(
    private val item: RenderableDeviceItem,
    private val clickListener: (DeviceId) -> Unit,
    private val deleteDeviceClickListener: (DeviceRegistrationId) -> Unit,
) : ViewBindingRecyclerModel<DevicesListItemBinding>(DevicesListItemBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<DevicesListItemBinding>) {
    val context = holder.views.root.context

    holder.views.devicePrimaryText.text = item.deviceName
    // The secondary text is resolved against the row's own context, so any resource lookup uses
    // that view's configuration.
    holder.views.deviceSecondaryText.text = item.secondaryText.provideString(context)

    holder.views.deviceActionsContainer.setOnClickListener {
      clickListener(item.deviceId)
    }

    // Keeps its space in the layout when there is no icon
    holder.views.deviceIcon.isInvisible = item.icon == null
    // A new image is set only when an icon exists, so a recycled row keeps its old image but has
    // it hidden by the line above.
    item.icon?.let { holder.views.deviceIcon.setImageResource(it) }
    holder.views.deviceListRow.setOnClickListener {
      clickListener(item.deviceId)
    }

    holder.views.deviceInfo.isVisible = item.showInfoIcon
    holder.views.deviceRemoveButton.setOnClickListener {
      deleteDeviceClickListener(item.deviceRegistrationId)
    }
    // The remove button, progress and error views are each driven by their own flag, so the item
    // alone decides which of them show together.
    holder.views.deviceRemoveButton.isVisible = item.isShowingRemove
    holder.views.removeDeviceProgress.isVisible = item.isShowingProgress
    holder.views.deviceRemoveError.isVisible = item.isShowingError
  }

}
