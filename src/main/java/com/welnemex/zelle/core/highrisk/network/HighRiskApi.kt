package com.welnemex.zelle.core.highrisk.network

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Both calls share one path: GET asks whether a challenge is needed, PUT sends the answer and
 * performs the action.
 */
interface HighRiskApi {

    /**
     * Initialization request, running this returns the type of [HighRiskCheckResult] this user needs
     * or the user is fine.
     */
    @GET("/users/{userId}/highrisk/authorize")
    fun highRiskAuthorizationCheck(
        @Path("userId") userId: String,
    ): Deferred<WelnemexResponse>

    /**
     * Response/run that executes the high risk action.
     */
    @PUT("/users/{userId}/highrisk/authorize")
    fun highRiskAuthorizationRequest(
        @Path("userId") userId: String,
        @Body requestBody: NetworkHighRiskAuthorizationRequest,
    ): Deferred<WelnemexResponse>
}
