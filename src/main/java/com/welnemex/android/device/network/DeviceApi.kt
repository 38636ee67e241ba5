/*
 * Declares the Retrofit endpoints for listing, deleting and updating a user's device
 * registrations, and for updating the user's notification registration. Every call returns the raw
 * WelnemexResponse, so callers must read the status and body themselves. Two of the requests come
 * in both a Single and a Deferred variant.
 */
package com.welnemex.android.device.network

import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.network.WelnemexResponse

import io.reactivex.Single

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceApi {

    @GET("/users/{userId}/devices/v2")
    fun getDevices(@Path("userId") userId: String): Single<WelnemexResponse>

    /**
     * Same request as getDevices, but returned as a Deferred for coroutine callers to await.
     */
    @GET("/users/{userId}/devices/v2")
    fun getDevicesV2(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @DELETE("/users/{userId}/devices/v2/{jwtDeviceRegistrationId}")
    fun deleteDevice(
        @Path("userId") userId: String,
        @Path("jwtDeviceRegistrationId") jwtDeviceRegistrationId: String
    ): Single<WelnemexResponse>

    /**
     * Deferred variant of deleteDevice, where the registration ID fills the final path segment.
     */
    @DELETE("/users/{userId}/devices/v2/{jwtDeviceRegistrationId}")
    fun deleteDeviceV2(
        @Path("userId") userId: String,
        @Path("jwtDeviceRegistrationId") jwtDeviceRegistrationId: String
    ): Deferred<WelnemexResponse>

    @DELETE("/users/{userId}/devices/v2/single")
    fun deleteCurrentUserDevice(@Path("userId") userId: String): Single<WelnemexResponse>

    @PUT("/users/{userId}/devices/v2")
    fun updateUserDevice(@Path("userId") userId: String, @Body device: DeviceInfo): Deferred<WelnemexResponse>

    /**
     * This path sits under a v1 prefix, unlike the devices v2 paths.
     */
    @PUT("/v1/users/{userId}/notifications/registration")
    fun updateNotificationRegistration(
        @Path("userId") userID: String,
        @Body updatePushRegistration: NetworkUpdatePushRegistration
    ): Deferred<WelnemexResponse>
}
