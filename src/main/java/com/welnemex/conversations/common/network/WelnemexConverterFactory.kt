/*
 * Wraps Gson's request and response converters in Welnemex converter types, so Retrofit reads and
 * writes bodies through one Gson instance. create builds a GsonConverterFactory from the given
 * Gson and passes it to the private constructor. Each converter lookup then asks that factory for
 * a Gson converter for the type and wraps the result.
 */
package com.welnemex.conversations.common.network

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Our implementation of [Converter.Factory].
 *
 * This class is responsible for adapting the content of requests and responses using
 * [GsonConverterFactory].
 */
class WelnemexConverterFactory private constructor(private val gsonConverterFactory: GsonConverterFactory) :
    Converter.Factory() {

    /**
     * The return type is non-null and a converter is always built, so Retrofit never consults a
     * later factory for request bodies. The cast fixes the wrapper's type parameter as Any.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> =
        WelnemexRequestBodyConverter(
            gsonConverterFactory.requestBodyConverter(
                type,
                parameterAnnotations,
                methodAnnotations,
                retrofit
            ) as Converter<Any, RequestBody>
        )

    /**
     * Always returns a wrapped converter for any response type, with the cast fixing the wrapped
     * output type as Any.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        WelnemexResponseBodyConverter(
            gsonConverterFactory.responseBodyConverter(
                type,
                annotations,
                retrofit
            ) as Converter<ResponseBody, Any>
        )

    companion object {

        /**
         * @param gson the [Gson] instance to use for conversion.
         *
         * @return a new instance of the [WelnemexConverterFactory]
         */
        @JvmStatic
        fun create(gson: Gson): WelnemexConverterFactory {
            val gsonConverterFactory =
                GsonConverterFactory.create(gson)

            return WelnemexConverterFactory(gsonConverterFactory)
        }
    }
}
