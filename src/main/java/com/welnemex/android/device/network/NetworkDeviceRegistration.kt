/*
 * Links a device ID and its details to an institution under a registration ID, with last-seen and
 * optional deletion times held as strings.
 */
package com.welnemex.android.device.network

data class NetworkDeviceRegistration(
    val jwtDeviceRegistrationId: String,
    val institutionId: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
    val lastSeenAt: String,
    val deletedAt: String?,
)
