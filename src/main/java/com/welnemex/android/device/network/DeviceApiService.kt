/*
 * Suspending contract for fetching and deleting a user's device registrations, with each call
 * returning a sealed result type.
 */
package com.welnemex.android.device.network

import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.user.model.UserId

interface DeviceApiService {
    suspend fun getDevices(userId: UserId): GetDevicesResponse
    suspend fun deleteDevice(userId: UserId, jwtDeviceRegistrationId: DeviceRegistrationId): DeleteDeviceResponse
}
