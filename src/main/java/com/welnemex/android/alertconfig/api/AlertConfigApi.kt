/*
 * Retrofit endpoints that read and replace alert configuration, either user-wide or scoped to one
 * account, and fetch alert display definitions. Each call suspends and returns the raw response
 * body, so callers check status and parse themselves; PUT bodies must be built as RequestBody
 * beforehand.
 */
package com.welnemex.android.alertconfig.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AlertConfigApi {

    /**
     * The leading slash makes Retrofit resolve from the base URL's host root, dropping any path on
     * the base URL.
     */
    @GET("/users/{userId}/alert/config")
    suspend fun getUserAlerts(
        @Path("userId") userId: String
    ): Response<ResponseBody>

    @GET("/users/{userId}/alert/config/accounts/{accountId}")
    suspend fun getAccountAlerts(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String
    ): Response<ResponseBody>

    @GET("/users/{userId}/bff/alert/display")
    suspend fun getAlertDisplayDefinitions(
        @Path("userId") userId: String
    ): Response<ResponseBody>

    @PUT("/users/{userId}/alert/config")
    suspend fun putUserAlert(
        @Path("userId") userId: String,
        @Body request: RequestBody
    ): Response<ResponseBody>

    @PUT("/users/{userId}/alert/config/accounts/{accountId}")
    suspend fun putAccountAlert(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Body request: RequestBody
    ): Response<ResponseBody>
}
