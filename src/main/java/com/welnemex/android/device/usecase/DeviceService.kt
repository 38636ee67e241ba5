/*
 * Wraps the device API for the signed-in user into Singles that always end in a sealed result
 * value rather than an error. Each call reads the current user's id from UserDao, makes the API
 * call, applies the TaskManager transformer, and maps the HTTP status to a result. Unexpected
 * statuses go to DefaultApiErrorHandler.handleResponse. Any stream error, including one thrown
 * inside map, first reaches handleError and is then turned into a failure result by onErrorReturn.
 */
package com.welnemex.android.device.usecase

import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.device.network.NetworkGetDeviceResponse
import com.welnemex.android.device.network.mappers.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.taskmanager.TaskManagerUtil
import com.welnemex.android.user.persistence.UserDao

import io.reactivex.Single

class DeviceService(
    private val api: DeviceApi,
    private val errorHandler: DefaultApiErrorHandler,
    private val userDao: UserDao,
    private val taskManager: TaskManager,
) {
    /**
     * Deletes the current user's device registration; 401 is treated as success
     */
    fun deleteCurrentUserDevice(): Single<DeleteCurrentUserDeviceResult> {
        // fromCallable defers the id lookup to subscription, so anything it throws becomes a
        // stream error and ends as NetworkError.
        return Single.fromCallable { userDao.requireCurrentUserWelnemexId() }
            .flatMap { api.deleteCurrentUserDevice(it) }
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response ->
                when (response.code) {
                    204 -> DeleteCurrentUserDeviceResult.Success
                    401 -> DeleteCurrentUserDeviceResult.Success
                    400 -> DeleteCurrentUserDeviceResult.BadRequest
                    else -> {
                        errorHandler.handleResponse(response)
                        DeleteCurrentUserDeviceResult.GenericFailure
                    }
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { DeleteCurrentUserDeviceResult.NetworkError }
    }

    /**
     * Deletes the given device registration of the current user.
     */
    fun deleteDevice(deviceId: DeviceRegistrationId): Single<DeleteDeviceResult> {
        // Here the user id is read when the method is called, so anything it throws reaches the
        // caller directly instead of becoming Failure.
        return api.deleteDevice(userDao.requireCurrentUserWelnemexId(), deviceId.id)
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response ->
                if (response.code == 204) {
                    DeleteDeviceResult.Success
                } else {
                    errorHandler.handleResponse(response)
                    DeleteDeviceResult.Failure
                }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { DeleteDeviceResult.Failure }
    }

    fun getDevices(): Single<GetDevicesResult> {
        // Like deleteDevice, the user id is read eagerly at call time rather than on subscription.
        return api.getDevices(userDao.requireCurrentUserWelnemexId())
            .compose(TaskManagerUtil.TaskManagerTransformer(taskManager))
            .map { response ->
               if (response.code == 200) {
                   // Only a 200 is parsed; if parsing throws, the error flows to doOnError and
                   // ends as Failure.
                   val responseModel = response.body(NetworkGetDeviceResponse::class.java)
                   // Each registration is mapped to the domain model; an empty registrations list
                   // gives Success with an empty list.
                   GetDevicesResult.Success(responseModel.registrations.map { it.toDomain() })
               } else {
                   errorHandler.handleResponse(response)
                   GetDevicesResult.Failure
               }
            }
            .doOnError(errorHandler::handleError)
            .onErrorReturn { GetDevicesResult.Failure }
    }
}
