package com.welnemex.android.device.model

import com.welnemex.android.institution.model.InstitutionId

/**
 * Contains information on a device registration.
 *
 * @param deviceRegistrationId Device's registration ID
 * @param institutionId Device's associated institution
 * @param deviceId Unique device identifier
 * @param deviceInfo Device info. See [DeviceInfo].
 */
data class DeviceRegistration(
    val deviceRegistrationId: DeviceRegistrationId,
    val institutionId: InstitutionId,
    val deviceId: DeviceId,
    val deviceInfo: DeviceInfo,
    val lastSeenAt: Long,
    val deletedAt: Long?
)
