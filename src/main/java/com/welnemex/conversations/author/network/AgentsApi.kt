/*
 * Retrofit declaration of the endpoint that returns one enterprise user, with the ID filling the
 * {userId} path segment.
 */
package com.welnemex.conversations.author.network

import com.welnemex.conversations.common.network.WelnemexResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface AgentsApi {
    @GET("consumer/enterprise-users/{userId}")
    fun getAgent(@Path("userId") userId: String): Single<WelnemexResponse>
}
