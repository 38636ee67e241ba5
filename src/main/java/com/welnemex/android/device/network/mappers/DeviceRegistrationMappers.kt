/*
 * Builds a domain DeviceRegistration from its network form by wrapping the raw ids in typed id
 * classes, reusing the device info mapper and parsing the timestamp strings through DateUtil.
 */
package com.welnemex.android.device.network.mappers

import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.network.NetworkDeviceRegistration
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.DateUtil

fun NetworkDeviceRegistration.toDomain(): DeviceRegistration {
    val registrationId = DeviceRegistrationId(jwtDeviceRegistrationId)
    // The this. qualifier reads the network property rather than the local val of the same name
    // being declared.
    val institutionId = InstitutionId(this.institutionId)
    val deviceId = DeviceId(this.deviceId)
    val info = deviceInfo.toDomain()
    // lastSeenAt is non-null here and is always parsed.
    val lastSeenAtMillis = DateUtil.getDateTimeFromString(this.lastSeenAt)
    // A null deletedAt stays null and skips parsing.
    val deletedAtMillis = this.deletedAt?.let { DateUtil.getDateTimeFromString(it) }

    return DeviceRegistration(
        registrationId,
        institutionId,
        deviceId,
        info,
        lastSeenAtMillis,
        deletedAtMillis
    )
}
