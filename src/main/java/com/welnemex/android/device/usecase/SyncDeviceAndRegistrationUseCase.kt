/*
 * Pushes the current user's push registration and device details to the backend, one after the
 * other. The user id is read first. If a push registration id exists, it is converted and sent,
 * and the result must be 202. Device info is then sent, and the result must be 204. Any other
 * status goes to the shared error handler and ends the run with a Failure carrying the response's
 * reason. Success is returned only after every attempted call is accepted.
 */
package com.welnemex.android.device.usecase

import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.device.network.asUpdatePushRegistration
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SyncDeviceAndRegistrationUseCase(
    private val api: DeviceApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val userDao: UserDao,
    private val deviceProvider: DeviceProvider,
    private val pushNotificationInfoProvider: PushNotificationInfoProvider,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, SyncDeviceAndRegistrationUseCase.Result>(dispatchers) {
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }
    override suspend fun run(params: Unit): Result {
        val welnemexId = userDao.requireCurrentUserWelnemexId()

        val pushRegistrationId = pushNotificationInfoProvider.pushRegistrationId()
        // When pushRegistrationId() gives null, the safe call leaves this null and the
        // registration update is skipped, so only device info is sent.
        val networkUpdatePushRegistration = pushRegistrationId?.asUpdatePushRegistration()

        if (networkUpdatePushRegistration != null) {
            val response = api.updateNotificationRegistration(welnemexId, networkUpdatePushRegistration).await()
            // Only exactly 202 counts as accepted; for example, a 200 or 204 here is treated as
            // failure, and device info is then not sent at all.
            if (response.code != 202) {
                return defaultApiErrorHandler.handleResponse(response).let { Result.Failure(response.failureReason()) }
            }
        }

        val response = api.updateUserDevice(welnemexId, deviceProvider.deviceInfo()).await()
        // This endpoint is held to exactly 204, so a 200 reply still produces a Failure.
        if (response.code != 204) {
            return defaultApiErrorHandler.handleResponse(response).let { Result.Failure(response.failureReason()) }
        }

        return Result.Success
    }
}
