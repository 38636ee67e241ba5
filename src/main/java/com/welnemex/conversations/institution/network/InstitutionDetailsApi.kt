/*
 * Retrofit endpoint for institution details that returns a raw response inside a Deferred, which
 * the service awaits.
 */
package com.welnemex.conversations.institution.network

import com.welnemex.conversations.common.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface InstitutionDetailsApi {
    @GET("consumer/institution/details")
    fun getDetails(): Deferred<WelnemexResponse>
}
