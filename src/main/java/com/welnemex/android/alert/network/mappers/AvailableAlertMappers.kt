/*
 * Maps an available alert from the network to the domain, reusing the shared type and channel
 * string mappers.
 */
package com.welnemex.android.alert.network.mappers

import com.welnemex.android.alert.model.AlertTypeId
import com.welnemex.android.alert.model.AvailableAlert
import com.welnemex.android.alert.network.NetworkAvailableAlert

internal fun NetworkAvailableAlert.toDomain(): AvailableAlert {
    return AvailableAlert(
        alertType = alertType.toAlertConfigurationType(),
        alertTypeId = AlertTypeId(alertTypeId),
        label = label,
        availableChannels = availableChannels.map { it.toAlertChannelType() }.toSet()
    )
}
