/*
 * Result of fetching the user's device registrations: the mapped list, or a failure.
 */
package com.welnemex.android.device.usecase

import com.welnemex.android.device.model.DeviceRegistration

sealed class GetDevicesResult {
    data class Success(val devices: List<DeviceRegistration>) : GetDevicesResult()
    object Failure : GetDevicesResult()
}
