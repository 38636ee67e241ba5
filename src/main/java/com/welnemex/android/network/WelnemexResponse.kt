/*
 * Defines the response view that the call adapters hand to callers, plus helpers that turn body
 * decoding into an Either. The bodyOrFailure variants return non-fatal decoding errors as Left and
 * rethrow fatal ones, so callers can branch on failure without try blocks.
 */
package com.welnemex.android.network

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import java.io.InputStream
import kotlinx.serialization.DeserializationStrategy
import okhttp3.Headers

/**
 * Provides a layer of abstraction instead of using the direct
 * [retrofit2.Response] object.
 */
interface WelnemexResponse {

    val headers: Headers

    val code: Int

    fun failureReason(): String

    /**
     * Throws a NullPointerException when the Authorization header is absent.
     */
    fun jwt(): String = headers["Authorization"]!!

    val isJSON: Boolean

    @Deprecated(message = "Use Kotlin Serialization deserializer.",
        replaceWith = ReplaceWith("body(T.serializer())"))
    fun <T> body(clazz: Class<T>): T

    fun <T> body(deserializer: DeserializationStrategy<T>): T

    fun bodyAsInputStream(): InputStream

    val isNetworkError: Boolean
}

inline fun <reified T> WelnemexResponse.body(): T = body(T::class.java)

suspend inline fun <reified T> WelnemexResponse.bodyOrFailure(): Either<Throwable, T> =
    try {
        body(T::class.java).right()
    } catch (e: Throwable) {
        e.nonFatalOrThrow().left()
    }

suspend fun <T> WelnemexResponse.bodyOrFailure(
    deserializer: DeserializationStrategy<T>
): Either<Throwable, T> =
    try {
        body(deserializer).right()
    } catch (e: Throwable) {
        e.nonFatalOrThrow().left()
    }
