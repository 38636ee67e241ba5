/*
 * Retrofit endpoints for a user's Zelle enrollment: reading the disclosure, accepting it by id,
 * reading enrollment status, and one further GET. Each call puts the user id into the path and
 * returns a Deferred WelnemexResponse, so callers must await it and convert the body themselves.
 */
package com.welnemex.zelle.core.enrollment.network

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ZelleEnrollmentApi {

    /**
     * This path alone begins with a slash, so Retrofit resolves it against the base URL's host
     * root instead of appending it to the base URL's path.
     */
    @GET("/users/{userId}/zelle/regd")
    fun getRegDNotice(
        @Path("userId") userId: String,
    ): Deferred<WelnemexResponse>

    /**
     * Results arrive as WelnemexResponse, not as typed network models.
     */
    @GET("users/{userId}/zelle/disclosure")
    fun getUserDisclosure(
        @Path("userId") userId: String,
    ): Deferred<WelnemexResponse>

    /**
     * The PUT sends the disclosure id in the JSON body rather than in the path.
     */
    @PUT("users/{userId}/zelle/disclosure/acceptance")
    fun acceptDisclosure(
        @Path("userId") userId: String,
        @Body request: NetworkAcceptDisclosureRequest,
    ): Deferred<WelnemexResponse>

    @GET("users/{userId}/zelle/enrollment")
    fun getUserEnrollmentStatus(
        @Path("userId") userId: String,
    ): Deferred<WelnemexResponse>
}
