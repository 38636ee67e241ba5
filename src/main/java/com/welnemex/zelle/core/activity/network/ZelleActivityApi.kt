/*
 * Declares the Retrofit endpoint that fetches a user's Zelle activity as a Deferred response.
 */
package com.welnemex.zelle.core.activity.network

import com.welnemex.android.network.WelnemexResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ZelleActivityApi {
    /**
     * With the default, callers that pass only the id still send allowNullTokens=true.
     */
    @GET("/users/{userId}/zelle/activity")
    fun getUserActivity(@Path("userId") userId: String, @Query("allowNullTokens") allowNullTokens: Boolean = true): Deferred<WelnemexResponse>
}
