/*
 * Wraps a list of device registrations, which may hold zero, one or several entries.
 */
package com.welnemex.android.device.network

data class NetworkGetDeviceResponse(
    val registrations: List<NetworkDeviceRegistration>
)
