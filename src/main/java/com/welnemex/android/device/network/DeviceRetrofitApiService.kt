/*
 * Implements DeviceApiService over DeviceApi's Deferred endpoints: each method awaits its call,
 * then maps the HTTP status to a sealed result. Any unexpected status is first passed to
 * DefaultApiErrorHandler and then reported as GenericFailure.
 */
package com.welnemex.android.device.network

import arrow.core.Either

import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.device.network.mappers.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.model.UserId

import java.net.HttpURLConnection

class DeviceRetrofitApiService(
    val api: DeviceApi,
    val defaultApiErrorHandler: DefaultApiErrorHandler
) : DeviceApiService {

    override suspend fun getDevices(userId: UserId): GetDevicesResponse {
        val welnemexResponse = api
            .getDevicesV2(userId.id)
            .await()

        // Only 200 counts as success; any other code, even another 2xx, takes the else branch.
        return when (welnemexResponse.code) {
            HttpURLConnection.HTTP_OK -> {
                // Either.catch turns any exception thrown while reading the body into Left,
                // instead of letting it escape this method.
                val body: Either<Throwable, NetworkGetDeviceResponse> =
                    Either.catch { welnemexResponse.body(NetworkGetDeviceResponse::class.java) }

                when (body) {
                    is Either.Right -> GetDevicesResponse.Success(body.value.registrations.map { it.toDomain() })
                    is Either.Left -> {
                        // A 200 with an unreadable body fails without calling
                        // defaultApiErrorHandler.
                        GetDevicesResponse.GenericFailure
                    }
                }
            }
            else -> {
                defaultApiErrorHandler.handleResponse(welnemexResponse)
                GetDevicesResponse.GenericFailure
            }
        }
    }

    override suspend fun deleteDevice(
        userId: UserId,
        jwtDeviceRegistrationId: DeviceRegistrationId
    ): DeleteDeviceResponse {
        val welnemexResponse = api
            .deleteDeviceV2(userId.id, jwtDeviceRegistrationId.id)
            .await()

        // Only 204 No Content counts as success, so a delete answered with 200 still ends as
        // GenericFailure.
        return when (welnemexResponse.code) {
            HttpURLConnection.HTTP_NO_CONTENT -> DeleteDeviceResponse.Success
            else -> {
                defaultApiErrorHandler.handleResponse(welnemexResponse)
                DeleteDeviceResponse.GenericFailure
            }
        }
    }
}
