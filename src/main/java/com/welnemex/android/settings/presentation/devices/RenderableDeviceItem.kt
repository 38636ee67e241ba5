/*
 * Turns one device registration into a display row, working out the icon, the info-icon flag and
 * the remove-control flags once, when the object is built. The three remove flags each read the
 * same RemoveDeviceActionState: progress and error are each true for exactly one state, while the
 * remove control shows in two.
 */
package com.welnemex.android.settings.presentation.devices

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.R
import com.welnemex.shared.DeviceInfo

/**
 * As a data class, equals, hashCode and copy cover only these constructor values, and the derived
 * vals are recomputed from them.
 */
data class RenderableDeviceItem(
  val deviceName: String,
  val secondaryText: StringProvider,
  private val iconType: DeviceInfo.IconType,
  val deviceId: DeviceId,
  private val deviceRegistration: DeviceRegistration,
  val removeDeviceActionState: RemoveDeviceActionState
) {
  /**
   * UNKNOWN maps to null, so whatever shows this row must allow for a missing icon.
   */
  val icon = when (iconType) {
    DeviceInfo.IconType.DESKTOP -> R.drawable.icon_device_desktop
    DeviceInfo.IconType.TABLET -> R.drawable.icon_device_tablet
    DeviceInfo.IconType.PHONE -> R.drawable.icon_device_phone
    DeviceInfo.IconType.UNKNOWN -> null
  }

  /**
   * True when at least one of the four fields is non-null; for example, only model set gives true,
   * and all four null gives false.
   */
  val showInfoIcon = listOfNotNull(
    deviceRegistration.deviceInfo.os,
    deviceRegistration.deviceInfo.osVersion,
    deviceRegistration.deviceInfo.appVersion,
    deviceRegistration.deviceInfo.model
  ).any()

  val deviceRegistrationId: DeviceRegistrationId = deviceRegistration.deviceRegistrationId
  /**
   * The remove control shows in both SHOW_ACTION and SHOW_ERROR, and is hidden during
   * SHOW_PROGRESS and SHOW_NOTHING.
   */
  val isShowingRemove = when (removeDeviceActionState) {
    RemoveDeviceActionState.SHOW_ACTION -> true
    RemoveDeviceActionState.SHOW_NOTHING -> false
    RemoveDeviceActionState.SHOW_PROGRESS -> false
    RemoveDeviceActionState.SHOW_ERROR -> true
  }
  val isShowingProgress = when (removeDeviceActionState) {
    RemoveDeviceActionState.SHOW_ACTION -> false
    RemoveDeviceActionState.SHOW_NOTHING -> false
    RemoveDeviceActionState.SHOW_PROGRESS -> true
    RemoveDeviceActionState.SHOW_ERROR -> false
  }
  val isShowingError = when (removeDeviceActionState) {
    RemoveDeviceActionState.SHOW_ACTION -> false
    RemoveDeviceActionState.SHOW_NOTHING -> false
    RemoveDeviceActionState.SHOW_PROGRESS -> false
    RemoveDeviceActionState.SHOW_ERROR -> true
  }
}
