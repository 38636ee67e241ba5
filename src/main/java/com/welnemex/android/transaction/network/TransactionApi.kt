/*
 * Declares Retrofit GET endpoints for an account's transactions, each returning a Deferred
 * WelnemexResponse that the caller must await. Path and query arguments are plain strings that are
 * substituted into the URL templates as given. The companion object acts as this API's
 * NetworkConversionProvider but registers no converters.
 */
package com.welnemex.android.transaction.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionApi {

    /**
     * Both until and since are sent unchanged as query strings, so this interface does not check
     * their format or their order.
     */
    @GET("/users/{userId}/accounts/{accountId}/transactions")
    fun getTransactionsByDateRange(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Query("until") until: String,
        @Query("since") since: String,
    ): Deferred<WelnemexResponse>

    /**
     * The userWelnemexId parameter fills the userId path segment.
     */
    @GET("/users/{userId}/accounts/{accountId}/check-image/transaction/{transactionId}")
    fun getTransactionCheckImageIds(
        @Path("userId") userWelnemexId: String,
        @Path("accountId") accountId: String,
        @Path("transactionId") transactionId: String,
    ): Deferred<WelnemexResponse>

    /**
     * Fetches one image, addressed by user, account, transaction and image id together.
     */
    @GET("/users/{userId}/accounts/{accountId}/transactions/{transactionId}/images/{imageId}")
    fun getTransactionImage(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Path("transactionId") transactionId: String,
        @Path("imageId") imageId: String,
    ): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // Both lists are empty, so this API adds no JSON serializers or deserializers of its own.
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()

        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
