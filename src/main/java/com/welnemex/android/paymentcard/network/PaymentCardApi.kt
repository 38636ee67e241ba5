/*
 * Declares Retrofit endpoints for a user's cards. Two GET calls read the cards and the advanced
 * configuration as coroutine Deferred values. Two PUT calls send a status body or an
 * advanced-rules body and return RxJava Single values. Every call yields a generic
 * WelnemexResponse rather than one of the network models. Path placeholders are filled from the
 * @Path annotation values, not from the Kotlin parameter names.
 */
package com.welnemex.android.paymentcard.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface PaymentCardApi {

    @GET("/v3/users/{userId}/cards")
    fun getCards(@Path("userId") userWelnemexId: String): Deferred<WelnemexResponse>

    @GET("/v3/users/{userId}/cards/advanced/configuration")
    fun getAdvancedCardRules(@Path("userId") userWelnemexId: String): Deferred<WelnemexResponse>

    @PUT("/v3/users/{userId}/cards/{cardId}/{cardType}/status")
    fun updateCard(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String,
        @Path("cardType") cardType: String,
        @Body request: NetworkUpdateCardStatusRequest
    ): Single<WelnemexResponse>

    @PUT("/v3/users/{userId}/cards/{cardId}/{cardType}/advanced/configuration")
    fun updateAdvancedCardRules(
        @Path("userId") userId: String,
        @Path("cardId") cardId: String,
        @Path("cardType") cardType: String,
        @Body request: NetworkUpdateAdvancedCardRulesRequest
    ): Single<WelnemexResponse>

    /**
     * Gives the conversion layer no custom JSON serializers or deserializers.
     */
    companion object: NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
