/*
 * Retrofit interface for dashboard configuration and marketing content; each call returns a
 * Deferred raw WelnemexResponse that callers await and decode themselves.
 */
package com.welnemex.android.dashboard.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {

    /**
     * Leading slashes make these paths resolve from the host root, dropping any path segment of
     * the base URL.
     */
    @GET("/v1/users/{userId}/dashboard")
    fun getDashboardConfiguration(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /**
     * Replaces the configuration with the given body via PUT, at a v0 path unlike the v1 read.
     */
    @PUT("/v0/users/{userId}/dashboard/configuration")
    fun updateDashboardConfiguration(
        @Path("userId") userId: String,
        @Body dashboardConfiguration: NetworkDashboardConfiguration
    ): Deferred<WelnemexResponse>

    @POST("/v0/marketing/clickthrough")
    fun postMarketingClickthrough(@Query("token") token: String): Deferred<WelnemexResponse>

    @GET("/v0/marketing/token")
    fun getMarketingToken(): Deferred<WelnemexResponse>

    @GET("/v0/marketing/serve/document")
    fun getMarketingDocument(@Query("token") token: String): Deferred<WelnemexResponse>

    /**
     * Both lists are empty, so this API registers no custom JSON node serializers or
     * deserializers.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
