/*
 * Builds a domain alert from a network alert, parsing the sent and expiry timestamps with DateUtil
 * and copying the title into name.
 */
package com.welnemex.android.alert.network.mappers

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.network.NetworkAlert
import com.welnemex.android.utils.DateUtil

internal fun NetworkAlert.toDomain(): Alert {
    return Alert(
        id = AlertId(alertId),
        name = title,
        message = message,
        expirationDate = DateUtil.getDateTimeFromString(expiresAt),
        date = DateUtil.getDateTimeFromString(sentAt),
        type = alertType,
        read = this.read ?: false,
        deepLink = this.data?.deepLink,
        syncStatus = AlertSyncStatus.NONE,
        syncTimestamp = 0L
    )
}
