/*
 * Extensions that read a Retrofit response's raw text and decode it with kotlinx.serialization
 * JSON. The text comes from the body on success and from the error body otherwise.
 */
package com.welnemex.android.network

import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.utils.Logs
import java.io.IOException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Decodes the body, or the error body when the call was not successful. Returns null when there is none.
 */
@Throws(IOException::class)
fun <T : Any?> Response<ResponseBody>.nullableBody(
    deserializationStrategy: DeserializationStrategy<T>,
    json: Json = WelnemexJsonBuilder.sharedJson
): T? {
    return try {
        // A failed call's error body is decoded with the same strategy, so T must fit both the
        // success and the error payload.
        val body: String? = if (this.isSuccessful) {
            // string() reads and closes the body, so the response can be read this way only once.
            this.body()?.string()
        } else {
            this.errorBody()?.string()
        }

        if(body != null) { json.decodeFromString(deserializationStrategy, body) } else null

    } catch (e: Throwable) {
        // Any failure, in reading or in decoding, is reported and then rethrown unchanged.
        Logs.reportException(e)
        throw e
    }
}

/**
 * Works like nullableBody, but the trailing !! throws NullPointerException when there is no body
 * text to decode.
 */
@Throws(IOException::class)
fun <T: Any> Response<ResponseBody>.body(
    deserializationStrategy: DeserializationStrategy<T>,
    json: Json = WelnemexJsonBuilder.sharedJson
): T {
    return try {
        val body: String? = if (this.isSuccessful) {
            this.body()?.string()
        } else {
            this.errorBody()?.string()
        }

        if (body != null) { json.decodeFromString(deserializationStrategy, body) } else null

    } catch (e: Throwable) {
        Logs.reportException(e)
        throw e
    }!!
}
