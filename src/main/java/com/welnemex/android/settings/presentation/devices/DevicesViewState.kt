/*
 * Holds the devices screen's state as an immutable value and derives one display item per
 * registration. Each item takes its title and icon from DeviceInfo. Its secondary text is either
 * the this_device label or a last-seen text, and its removal state comes from pendingRemovalState.
 */
package com.welnemex.android.settings.presentation.devices

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.R
import com.welnemex.shared.DeviceInfo
import com.welnemex.shared.TimePeriodUtil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class DevicesViewState(
    val deviceRegistrations: List<DeviceRegistration>,
    val isLoading: Boolean,
    val isError: Boolean,
    val dialog: ConfirmationDialogViewState?,
    val currentDeviceId: DeviceId?,
    val pendingRemovalState: Map<DeviceRegistrationId, RemoveDeviceActionState>,
) {

    /**
     * Built in the initializer, so each copy rebuilds every item and recomputes the last-seen
     * texts against the time of that copy.
     */
    val renderableItems = deviceRegistrations.map { createRenderableItem(it) }

    private fun createRenderableItem(deviceRegistration: DeviceRegistration): RenderableDeviceItem {
        val deviceInfo = DeviceInfo.fromApiData(
            deviceRegistration.deviceInfo.brand,
            deviceRegistration.deviceInfo.model,
            deviceRegistration.deviceInfo.os,
            deviceRegistration.deviceInfo.osVersion,
            deviceRegistration.deviceInfo.browser,
            deviceRegistration.deviceInfo.browserVersion
        )
        // The registration whose deviceId equals currentDeviceId shows the this_device string in
        // place of a last-seen time.
        val lastSeenFormatted = if (currentDeviceId == deviceRegistration.deviceId) {
            StringProvider.stringProviderForResource(R.string.this_device)
        } else {
            // The current UTC time minus lastSeenAt is converted to milliseconds, which
            // TimePeriodUtil turns into the last-updated text.
            TimePeriodUtil.getLastUpdatedText(
                DateTime(DateTimeZone.UTC).minus(deviceRegistration.lastSeenAt).millis
            ).asStringProvider()
        }

        return RenderableDeviceItem(
            deviceName = deviceInfo.title,
            secondaryText = lastSeenFormatted,
            iconType = deviceInfo.icon,
            deviceId = deviceRegistration.deviceId,
            deviceRegistration = deviceRegistration,
            removeDeviceActionState = pendingRemovalState[deviceRegistration.deviceRegistrationId]
                ?: RemoveDeviceActionState.SHOW_NOTHING
        )
    }
}
