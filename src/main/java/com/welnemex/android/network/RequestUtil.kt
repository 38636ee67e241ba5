/*
 * Helpers that turn strings, files and byte arrays into OkHttp request bodies with fixed media
 * types.
 */
package com.welnemex.android.network

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestUtil {

    /**
     * Kotlin's toByteArray encodes as UTF-8, and the whole body is held in memory.
     */
    fun createPlainTextBody(body: String): RequestBody {
        return body.toByteArray().toRequestBody("text/plain".toMediaType())
    }

    @JvmStatic
    fun createJsonBody(content: String) = content.toByteArray().toRequestBody("application/json".toMediaType())

    @JvmStatic
    fun createJsonUtf8Body(content: String) = content.toByteArray().toRequestBody("application/json; charset=utf-8".toMediaType())

    /**
     * The file is read when the request is written, not here, so it must still exist at that
     * point.
     */
    fun createJPEGBody(content: File) = content.asRequestBody("image/jpeg".toMediaType())

    fun createPNGBody(content: File) = content.asRequestBody("image/png".toMediaType())

    @JvmStatic
    fun createPNGBody(content: ByteArray) = content.toRequestBody("image/png".toMediaType())
}
