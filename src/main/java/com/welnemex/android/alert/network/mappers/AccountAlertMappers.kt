/*
 * Maps a network account alert to the domain model, wrapping the id and turning the type and
 * channel strings into enums.
 */
package com.welnemex.android.alert.network.mappers

import com.welnemex.android.alert.model.AccountAlert
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.network.NetworkAccountAlert
import kotlin.math.roundToInt

internal fun NetworkAccountAlert.toDomain(): AccountAlert {
    return AccountAlert(
        alertId = AlertId(alertId),
        alertType = alertType.toAlertConfigurationType(),
        value = try { value.toDouble().roundToInt() } catch (e: NumberFormatException) { 0 },
        selectedChannels = selectedChannels.map { it.toAlertChannelType() }.toSet()
    )
}
