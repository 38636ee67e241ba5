/*
 * Declares the Retrofit endpoints for enrollment, each returning an RxJava Single of
 * WelnemexResponse. Its companion acts as a NetworkConversionProvider, exposing JSON serializers
 * for outgoing request bodies and deserializers for returned payloads, including typed failure
 * bodies.
 */
package com.welnemex.android.enrollment.network

import com.welnemex.android.enrollment.model.EnrollmentCredentials
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import com.welnemex.android.network.totp.TimeBasedPasscodeConfigurationDeserializer
import com.welnemex.android.signin.network.LoginResponseDeserializer
import com.welnemex.android.user.network.UserDeserializer
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserEnrollmentApi {
    @GET("/enrollment/credentials/rules")
    fun getEnrollmentCredentialsRules(): Single<WelnemexResponse>

    /**
     * Sends the same EnrollmentCredentials type as enroll, but with PUT on a separate validate
     * path.
     */
    @PUT("/enrollment/credentials/validate")
    fun validateEnrollmentCredentials(
        @Body body: EnrollmentCredentials,
    ): Single<WelnemexResponse>

    @POST("/enrollment")
    fun enroll(
        @Body body: EnrollmentCredentials,
    ): Single<WelnemexResponse>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @POST("v0/enrollment/lookup")
    fun postUserLookup(
        @Body body: UserLookupNetworkRequest,
    ): Single<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // Built once when the companion initializes and shared by every caller that reads it.
        val EMPTY_BODY: RequestBody = RequestUtil.createJsonBody("")

        // Deserializers for payloads these calls can return, including failure bodies for a
        // rejected credential check, a failed code verification and a forbidden lookup.
        override val deserializers = listOf<JsonNodeDeserializer<out Any?>>(
            CredentialsValidationBadRequestDeserializer(),
            EnrollmentVerifyCodeBadRequestFailureDeserializer(),
            LoginResponseDeserializer(),
            TimeBasedPasscodeConfigurationDeserializer(),
            UserDeserializer(),
            UserLookupForbiddenFailureDeserializer(),
        )

        // Serializers that turn outgoing request objects, such as the lookup and credentials
        // bodies above, into JSON.
        override val serializers = listOf<JsonNodeSerializer<out Any?>>(
            UserLookupNetworkRequestSerializer(),
            EnrollmentCredentialsSerializer(),
            VerifyCodeRequestSerializer(),
        )
    }
}
