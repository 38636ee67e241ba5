package com.welnemex.android.network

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
     * Throws NullPointerException when the response carries no Authorization header.
     */
    fun jwt(): String = headers["Authorization"]!!

    fun isJSON(): Boolean

    @Deprecated(message = "Use Kotlin Serialization deserializer.",
        replaceWith = ReplaceWith("body(T.serializer())"))
    fun <T> body(clazz: Class<T>): T

    fun <T> body(deserializer: DeserializationStrategy<T>): T

    fun bodyAsInputStream(): InputStream

    fun isNetworkError(): Boolean
}
