package com.welnemex.android.network

import java.io.InputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Class that wraps around retrofit responses to help with common issues and eliminate the
 * need for boilerplate when handling response code
 * @param response Retrofit response object to be converted into WelnemexResponse
 */
public data class RetrofitWelnemexResponse(
    val response: Response<ResponseBody>,
    private val retrofit: Retrofit,
    private val json: Json
    ) : WelnemexResponse {
    override val isNetworkError = false

    /**
     * Lazy, so the code and headers are read from the response only on first use.
     */
    private val codeDelegate = lazy { response.code() }
    override val code: Int by codeDelegate

    private val headersDelegate = lazy { response.headers() }
    override val headers: Headers by headersDelegate

    /**
     * Computed once at construction from the success body, or from the error body when there is
     * none. It is true only for application/json, any charset parameter is ignored, and no body at
     * all gives false.
     */
    override val isJSON: Boolean = (response.body() ?: response.errorBody())?.contentType()?.let { contentType ->
        contentType.type == "application" && contentType.subtype == "json"
    } ?: false

    private fun loggingRequestId(): String? {
        // OkHttp header lookup is case-insensitive. A missing header gives null.
        return headers["x-request-id"]
    }

    private fun loggingRequestURL(): String {
        return response.raw().request.url.toString()
    }

    override fun failureReason(): String {
        // With code 404 and no request id header, the last line reads "requestId: null".
        return "statusCode: $code \nurl: ${loggingRequestURL()} \nrequestId: ${loggingRequestId()}"
    }

    override fun bodyAsInputStream(): InputStream {
        return responseBody().byteStream()
    }

    /**
     * Will try to deserialize body using Kotlinx Serialization and throws a SerializationException if it can't.
     * if the body is null it will throw an IllegalStateException
     * @param deserializer a [DeserializationStrategy] lets you deserialize between a type and string
     */
    override fun <T : Any?> body(deserializer: DeserializationStrategy<T>): T {
        // Each call decodes a fresh copy, so body() can be called more than once on the same
        // response.
        val body = responseBody()

        return json.decodeFromString(deserializer, body.string())
    }

    /** Will try to deserialize body using the Retrofit response body converter
     * @param clazz the class that you would like to deserialize the body to
     */
    override fun <T : Any?> body(clazz: Class<T>): T {
        val body = responseBody()
        val retrofitConverter = retrofit.responseBodyConverter<T>(clazz, arrayOf())

        // The converter's nullable result is forced, so a null conversion throws.
        return retrofitConverter.convert(body)!!
    }

    private fun responseBody(): ResponseBody {
        // This lets us retrieve the body without consuming the body content so we can return it if needed.
        val source = (response.body() ?: response.errorBody())
        val clonedBody = source?.let { body ->
            ResponseBody.create(
                body.contentType(),
                body.contentLength(),
                body.source().buffer().clone()
            )
        }
        // The success body is preferred. With neither body present this throws
        // IllegalStateException.
        return clonedBody ?: error("Response has no body.")
    }
}
