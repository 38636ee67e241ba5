/*
 * Deletes one device registration on the server for the current user and reduces the response to
 * SUCCESS or FAILURE. The dispatcher provider is handed to the SingleUseCase base. The current
 * user id is read from UserDao before the API call, because the request needs it together with the
 * registration id.
 */
package com.welnemex.android.settings.usecase.devices

import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.network.DeleteDeviceResponse
import com.welnemex.android.device.network.DeviceRetrofitApiService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class DeleteDeviceUseCase(
    dispatcherProvider: DispatcherProvider,
    private val apiService: DeviceRetrofitApiService,
    private val userDao: UserDao,
) : SingleUseCase<DeviceRegistrationId, DeleteDeviceResult>(dispatcherProvider) {
    override suspend fun run(params: DeviceRegistrationId): DeleteDeviceResult {
        val userId = userDao.readCurrentUserId()
        // The match covers both response types, and any data carried by Success is dropped.
        return when (apiService.deleteDevice(userId = userId, jwtDeviceRegistrationId = params)) {
            DeleteDeviceResponse.GenericFailure -> DeleteDeviceResult.FAILURE
            is DeleteDeviceResponse.Success -> DeleteDeviceResult.SUCCESS
        }
    }
}
