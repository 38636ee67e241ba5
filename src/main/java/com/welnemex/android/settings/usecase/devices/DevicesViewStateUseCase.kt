/*
 * Loads the current user's device registrations from the server and turns them into a
 * DevicesViewState. run reads the user id and fetches the list. GenericFailure gives an empty
 * state with the third flag set to true. Success goes through createViewState. Both
 * createViewState and initialActionState compare registrations against this device's id from
 * DeviceProvider, so the current device is marked differently.
 */
package com.welnemex.android.settings.usecase.devices

import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.network.DeviceRetrofitApiService
import com.welnemex.android.device.network.GetDevicesResponse
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.settings.presentation.devices.DevicesViewState
import com.welnemex.android.settings.presentation.devices.RemoveDeviceActionState
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class DevicesViewStateUseCase(
    dispatcherProvider: DispatcherProvider,
    private val userDao: UserDao,
    private val apiService: DeviceRetrofitApiService,
    private val deviceProvider: DeviceProvider,
) : SingleUseCase<Unit, DevicesViewState>(dispatcherProvider) {
    override suspend fun run(params: Unit): DevicesViewState {
        val userId = userDao.readCurrentUserId()
        return when (val response = apiService.getDevices(userId = userId)) {
            is GetDevicesResponse.Success ->
                createViewState(deviceRegistrations = response.deviceRegistrations)
            GetDevicesResponse.GenericFailure ->
                DevicesViewState(emptyList(), false, true, null, null, emptyMap())
        }
    }

    private fun createViewState(deviceRegistrations: List<DeviceRegistration>): DevicesViewState {
        // The list is ordered newest first by lastSeenAt. The action map is keyed by registration
        // id and built from the unsorted input, which does not change any lookup.
        return DevicesViewState(
            deviceRegistrations.sortedByDescending { it.lastSeenAt },
            false,
            false,
            null,
            deviceProvider.deviceId(),
            deviceRegistrations.associate {
                it.deviceRegistrationId to initialActionState(it)
            },
        )
    }

    /**
     * Example: DeviceProvider returns id X, so the registration with deviceId X gets SHOW_NOTHING
     * and every other one gets SHOW_ACTION. deviceId() is called again for each registration.
     */
    private fun initialActionState(deviceRegistration: DeviceRegistration) =
        when (deviceProvider.deviceId()) {
            deviceRegistration.deviceId -> RemoveDeviceActionState.SHOW_NOTHING
            else -> RemoveDeviceActionState.SHOW_ACTION
        }
}
