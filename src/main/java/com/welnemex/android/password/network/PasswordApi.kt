/*
 * Declares the Retrofit endpoints for password rules, validation, update and synchronization.
 * Rules, validation and update each come in two forms on the same path. The deprecated form
 * returns an RxJava Single and takes a typed body. The other form returns a coroutine Deferred and
 * takes a raw OkHttp RequestBody, so its callers must build the body themselves. All calls return
 * an undecoded WelnemexResponse.
 */
package com.welnemex.android.password.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface PasswordApi {

    @Deprecated("Use the Deferred version instead.")
    @GET("/password/rules")
    fun deprecatedGetPasswordRules(): Single<WelnemexResponse>

    @GET("/password/rules")
    fun getPasswordRules(): Deferred<WelnemexResponse>

    @Deprecated("Use the Deferred version instead.")
    @PUT("/password/validate")
    fun deprecatedValidatePassword(@Body body: ValidatePasswordBody): Single<WelnemexResponse>

    @PUT("/password/validate")
    fun validatePassword(@Body body: RequestBody): Deferred<WelnemexResponse>

    @Deprecated("Use the Deferred version instead.")
    @POST("/password")
    fun deprecatedUpdatePassword(@Body body: UpdatePasswordBody): Single<WelnemexResponse>

    @POST("/password")
    fun updatePassword(@Body body: RequestBody): Deferred<WelnemexResponse>

    /**
     * Synchronization has no Deferred form and uses PUT on the users path.
     */
    @PUT("/users/password")
    fun synchronizePassword(@Body body: SynchronizePasswordBody): Single<WelnemexResponse>

    /**
     * Provides no custom JSON node serializers or deserializers for this API.
     */
    companion object : NetworkConversionProvider {
        override val serializers = emptyList<JsonNodeSerializer<*>>()
        override val deserializers = emptyList<JsonNodeDeserializer<*>>()
    }
}
