/*
 * Result of fetching device registrations: the mapped list on success, or a detail-free failure.
 */
package com.welnemex.android.device.network

import com.welnemex.android.device.model.DeviceRegistration

sealed class GetDevicesResponse {
    data class Success(val deviceRegistrations: List<DeviceRegistration>) : GetDevicesResponse()
    object GenericFailure : GetDevicesResponse()
}
