/*
 * Declares the Retrofit endpoints for account recovery, such as user lookup, password rules and
 * updates, and magic-link sending and checking. Each call returns an RxJava Single of the raw
 * WelnemexResponse. The companion, as a NetworkConversionProvider, lists the JSON serializers for
 * request bodies and the deserializers for response payloads. For example, a lookup body is
 * written by UserLookupRecoveryNetworkRequestSerializer, and its answer is read back into a
 * UserLookupRecoveryApiResult.
 */
package com.welnemex.android.recovery.network

import com.welnemex.android.enrollment.network.EnrollmentVerifyCodeBadRequestFailureDeserializer
import com.welnemex.android.enrollment.network.VerifyCodeRequestSerializer
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import com.welnemex.android.network.totp.TimeBasedPasscodeConfigurationDeserializer
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.signin.network.LoginResponseDeserializer
import com.welnemex.android.user.network.UserDeserializer

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserRecoveryApi {
    @POST("/v0/recovery/lookup")
    fun postUserLookup(@Body body: UserLookupRecoveryNetworkRequest): Single<WelnemexResponse>

    @POST("/v0/recovery/lookup/username")
    fun postUserLookupByUsername(@Body body: NetworkRecoveryUserLookupByUsernameRequest): Single<WelnemexResponse>

    @PUT("/recovery/password/validate")
    fun validatePasswordDuringRecovery(@Body body: ValidatePasswordBody): Single<WelnemexResponse>

    @GET("/recovery/password/rules")
    fun getRecoveryPasswordRules(): Single<WelnemexResponse>

    @POST("/recovery/password")
    fun updatePasswordDuringRecovery(
        @Body body: ResetPasswordBody
    ): Single<WelnemexResponse>

    @POST("/recovery/magic-links/send")
    fun sendMagicLink(@Body body: NetworkRecoveryMagicLinkSendRequest): Single<WelnemexResponse>

    /**
     * The magicLinkId argument fills the {magicLinkId} path segment, so each verify call targets
     * one link by its id.
     */
    @POST("/v0/recovery/magic-links/{magicLinkId}/verify")
    fun verifyMagicLink(
        @Path("magicLinkId") magicLinkId: String,
        @Body body: NetworkRecoveryMagicLinkVerifyRequest
    ): Single<WelnemexResponse>

    companion object : NetworkConversionProvider {
        val EMPTY_BODY: RequestBody = RequestUtil.createJsonBody("")

        // Each serializer names the request class it handles in its JsonNodeSerializer
        // constructor, for example UserLookupRecoveryNetworkRequest for the first entry.
        override val serializers: List<JsonNodeSerializer<*>> = listOf(
            UserLookupRecoveryNetworkRequestSerializer(),
            VerifyCodeRequestSerializer(),
            ResetPasswordBodySerializer()
        )

        // Each deserializer names its target class in its constructor, so this list decides which
        // response types, such as UserLookupRecoveryApiResult, can be converted.
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            EnrollmentVerifyCodeBadRequestFailureDeserializer(),
            LoginResponseDeserializer(),
            LoginResponseDeserializer(),
            TimeBasedPasscodeConfigurationDeserializer(),
            UserDeserializer(),
            UserLookupRecoveryApiResultDeserializer(),
            UserRecoveryVerificationForbiddenFailureDeserializer(),
            UserRecoveryTwoFactorCodeVerificationForbiddenFailureDeserializer(),
            ValidateRecoveryPasswordErrorResultDeserializer()
        )
    }
}
