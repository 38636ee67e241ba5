/*
 * Declares the Retrofit endpoints that read and change a user's profile, mobile preferences and
 * username, plus one that posts app activity. Every call answers with a WelnemexResponse. Most
 * calls return a coroutine Deferred, but updateUser and the three username calls return an RxJava
 * Single. The companion object acts as the NetworkConversionProvider: it lists the serializers
 * used for request bodies and the deserializers used for responses.
 */
package com.welnemex.android.user.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.user.model.UserPreferences

import io.reactivex.Single

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {

    /**
     * If-None-Match sends the cached user's etag, so the server can answer that nothing changed.
     * Here the etag is non-null, unlike in getUserPreferences.
     */
    @GET("/users/{userId}")
    fun getUser(
        @Path("userId") userId: String,
        @Header("If-None-Match") etag: String
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}")
    fun updateUser(
        @Path("userId") userId: String,
        @Body updateUserBody: UpdateUserBody
    ): Single<WelnemexResponse>

    /**
     * The merge-patch content type means the fields in PatchUserBody overwrite the server's
     * values. Under that standard, a null member removes the field.
     */
    @PATCH("/users/{userId}")
    @Headers("Content-Type: application/merge-patch+json; charset=UTF-8")
    fun patchUser(
        @Path("userId") userId: String,
        @Body patchUserBody: PatchUserBody
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/preferences/mobile")
    fun updateUserPreferences(
        @Path("userId") userId: String,
        @Body userPreferences: UserPreferences
    ): Deferred<WelnemexResponse>

    /**
     * The etag is nullable here, and Retrofit skips a header whose value is null. A call without a
     * cached etag therefore sends no If-None-Match.
     */
    @GET("/users/{userId}/preferences/mobile")
    fun getUserPreferences(
        @Path("userId") userId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    @GET("/node/profile-link/{userId}")
    fun getEncryptedUserId(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @GET("/users/{userId}/username/rules")
    fun getUsernameRules(@Path("userId") userId: String): Single<WelnemexResponse>

    @PUT("/users/{userId}/username/validate")
    fun validateUsername(
        @Path("userId") userId: String,
        @Body body: UsernameBody
    ): Single<WelnemexResponse>

    @PUT("/users/{userId}/username")
    fun updateUsername(
        @Path("userId") userId: String,
        @Body body: UsernameBody
    ): Single<WelnemexResponse>

    @POST("/users/activity")
    fun postUserActivity(@Body activity: UserActivityRequest): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // These serializers handle the UpdateUserBody, UserActivityRequest and UserPreferences
        // bodies used by the endpoints above.
        override val serializers: List<JsonNodeSerializer<*>> = listOf(
            UpdateUserBodySerializer(),
            UserActivityRequestSerializer(),
            UserPreferencesSerializer()
        )

        // UserDeserializer from this package is registered here together with the address and
        // service-unavailable decoders.
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            UserDeserializer(),
            AddressDeserializer(),
            ServiceUnavailableErrorDeserializer()
        )
    }
}
