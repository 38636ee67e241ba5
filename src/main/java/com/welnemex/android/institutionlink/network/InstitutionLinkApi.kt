/*
 * Declares the Retrofit GET endpoints for institution link URLs and cards, each returning a single
 * WelnemexResponse that callers parse. Every route is scoped by user id and link id; the URL
 * routes also take a display type path segment. The companion object acts as the interface's
 * NetworkConversionProvider and registers no custom serializers or deserializers.
 */
package com.welnemex.android.institutionlink.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit endpoints for institution links. Each returns the raw WelnemexResponse, so callers must
 * check the status code and parse the body themselves.
 */
interface InstitutionLinkApi {
    /**
     * Link-level URL; the service passes "mobile" as displayType.
     */
    @GET("/users/{userId}/links/{linkId}/{displayType}")
    fun getInstitutionLinkUrl(@Path("userId") userId: String, @Path("linkId") linkId: String, @Path("displayType") displayType: String): Single<WelnemexResponse>

    /**
     * Same as the link-level URL but narrowed to one account under the link.
     */
    @GET("/users/{userId}/links/{linkId}/accounts/{accountId}/{displayType}")
    fun getInstitutionLinkUrlByAccount(@Path("userId") userId : String, @Path("linkId") linkId: String, @Path("accountId") accountId : String, @Path("displayType") displayType: String): Single<WelnemexResponse>

    /**
     * Card list for a link, parsed by the service as NetworkInstitutionLinkCardResponse.
     */
    @GET("/users/{userId}/links/{linkId}/ezcard")
    fun getInstitutionLinkCards(@Path("userId") userId : String, @Path("linkId") linkId: String) : Single<WelnemexResponse>

    /**
     * Both lists are empty, so no custom JSON node converters are registered.
     */
    companion object : NetworkConversionProvider {
        override val serializers = listOf<JsonNodeSerializer<*>>()

        override val deserializers = listOf<JsonNodeDeserializer<*>>()
    }
}
