/*
 * Declares Retrofit calls that fetch and create a user's deposit accounts, each returning a
 * Deferred WelnemexResponse to await.
 */
package com.welnemex.android.depositaccount.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DepositAccountApi {
    @GET("/users/{userId}/rdcAccounts")
    fun getDepositAccounts(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /**
     * Both create calls use the same POST path, and Kotlin picks the overload by body type, so the
     * server gets either full account entries or only account IDs.
     */
    @POST("/users/{userId}/rdcAccounts")
    fun createRdcAccounts(@Path("userId") userId: String, @Body rdcAccounts: NetworkCreateDepositAccountsRequest): Deferred<WelnemexResponse>

    @POST("/users/{userId}/rdcAccounts")
    fun createRdcAccounts(@Path("userId") userId: String, @Body accounts: NetworkCreateDepositAccountsByAccountsRequest): Deferred<WelnemexResponse>

    /**
     * The empty serializer and deserializer lists add no custom JSON conversion for this API.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()

        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
