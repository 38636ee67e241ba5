/*
 * Declares the Retrofit endpoints for the login flow: the initial login, out-of-band channel
 * selection, security question answers and task updates, plus the username and password rules,
 * validation and change calls made while signing in. The companion supplies the JSON converters
 * these calls rely on. Results come back either as RxJava Singles or as coroutine Deferreds, so
 * callers subscribe or await according to each method.
 */
package com.welnemex.android.signin.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import com.welnemex.android.network.totp.TimeBasedPasscodeConfigurationDeserializer
import com.welnemex.android.password.network.UpdatePasswordBody
import com.welnemex.android.password.network.ValidatePasswordBody
import com.welnemex.android.user.network.AddressDeserializer
import com.welnemex.android.user.network.UserDeserializer
import com.welnemex.android.user.network.UsernameBody
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SignInApi {

    @POST("v0/login")
    fun signIn(@Body request: LoginNetworkRequest): Single<WelnemexResponse>

    /**
     * Paths that begin with a slash resolve against the host root rather than the base URL's path,
     * unlike relative ones such as v0/login.
     */
    @POST("/login/oob/channel")
    fun selectSignInOption(@Body option: NetworkChannelSelection) : Single<WelnemexResponse>

    @POST("/login/questions/verify")
    fun answerQuestions(@Body answers: AnswerQuestionsRequest) : Single<WelnemexResponse>

    /**
     * Both path values are inserted into the URL, and Retrofit URL-encodes them.
     */
    @PUT("/users/{userId}/tasks/{taskId}")
    fun selectLoginOption(@Path("userId") userId: String, @Path("taskId") taskId: String, @Body updateTaskEvent: SelectLoginOption) : Deferred<WelnemexResponse>

    @GET("login/username/rules")
    fun getUsernameRulesDuringLogin() : Deferred<WelnemexResponse>

    @PUT("login/username/validate")
    fun validateUsernameDuringLogin(@Body body: UsernameBody) : Deferred<WelnemexResponse>

    @POST("v0/login/change/username")
    fun changeUsernameDuringLogin(@Body body: UsernameBody) : Deferred<WelnemexResponse>

    @GET("login/password/rules")
    fun getPasswordRulesDuringLogin() : Single<WelnemexResponse>

    @PUT("login/password/validate")
    fun validatePasswordDuringLogin(@Body body: ValidatePasswordBody) : Single<WelnemexResponse>

    @POST("v0/login/change/password")
    fun changePasswordDuringLogin(@Body body: UpdatePasswordBody) : Single<WelnemexResponse>

    /**
     * Registers the serializers for the login and answer-questions request bodies, and the
     * deserializers for the login response and the models it is built from.
     */
    companion object: NetworkConversionProvider {
        val EMPTY_BODY: RequestBody = RequestUtil.createJsonBody("")

        override val serializers: List<JsonNodeSerializer<out Any>> = listOf(
                LoginNetworkRequestSerializer(),
                AnswerQuestionsRequestSerializer()
        )

        override val deserializers: List<JsonNodeDeserializer<out Any>> = listOf(
                AddressDeserializer(),
                LoginOptionDeserializer(),
                LoginResponseDeserializer(),
                LoginResponseDeserializer(),
                TimeBasedPasscodeConfigurationDeserializer(),
                UserDeserializer()
        )
    }
}
