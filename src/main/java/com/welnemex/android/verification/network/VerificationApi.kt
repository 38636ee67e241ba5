/*
 * Declares Retrofit calls that update a user's task. All three calls PUT to the same
 * users/{userId}/tasks/{taskId} path, so only the body tells the events apart, and each body class
 * carries its own type string. Each call returns a Deferred that the caller must await to get the
 * WelnemexResponse.
 */
package com.welnemex.android.verification.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface VerificationApi {

    @PUT("/users/{userId}/tasks/{taskId}")
    fun answerLoginQuestions(@Path("userId") userId: String,
                             @Path("taskId") taskId: String,
                             @Body updateTaskEvent: AnswerLoginQuestions): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun verifyUsernamePassword(@Path("userId") userId: String,
                               @Path("taskId") taskId: String,
                               @Body updateTaskEvent: UserVerifiedUsernamePassword): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun dismissVerifyUsernamePasswordAsync(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: DismissVerifyUsernamePassword
    ): Deferred<WelnemexResponse>

    /**
     * Both conversion lists are empty, so this API adds no custom JSON node converters of its own.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }

}
