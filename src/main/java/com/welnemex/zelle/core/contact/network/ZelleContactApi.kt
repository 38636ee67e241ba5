/*
 * Declares Retrofit endpoints to list, add, delete and search a user's Zelle contacts, each keyed
 * by userId in the path. Every call returns a Deferred WelnemexResponse that callers must await
 * and decode themselves.
 */
package com.welnemex.zelle.core.contact.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.zelle.core.token.network.NetworkToken
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ZelleContactApi {

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's path, unlike
     * the root-relative routes below.
     */
    @GET("users/{userId}/zelle/contacts")
    fun getUserContacts(
        @Path("userId") userId: String,
    ): Deferred<WelnemexResponse>

    @POST("/users/{userId}/zelle/contact")
    fun addContact(
        @Path("userId") userId: String,
        @Body addContactRequest: NetworkAddContactRequest
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/zelle/contact")
    fun deleteContact(
        @Path("userId") userId: String,
        @Body deleteTokenRequest: NetworkDeleteContactRequest
    ): Deferred<WelnemexResponse>

    @POST("/users/{userId}/zelle/contacts/search")
    fun searchZelleContacts(
        @Path("userId") userId: String,
        @Body tokens: List<NetworkToken>
    ): Deferred<WelnemexResponse>
}
