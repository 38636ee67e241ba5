package com.welnemex.android.network

import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Convert a serializable body into a RequestBody
 *
 * This function has several flaws:
 * It does not handle MediaType, and relies on JSON
 * It does not handle the case where an object needs to be sent as a string, but not as json. (IE message/raw)
 * It always assumes UTF-8
 */
fun <T: Any?> T.toRequestBody(serializationStrategy: SerializationStrategy<T>, json: Json = WelnemexJsonBuilder.sharedJson): RequestBody {
    val requestAsString = json.encodeToString(serializationStrategy, this)
    // The media type has no charset, so OkHttp appends charset=utf-8 and encodes the string as
    // UTF-8.
    return requestAsString.toRequestBody("application/json".toMediaTypeOrNull())
}
