/*
 * Wraps Gson-backed converters so that any error thrown while converting a request or response
 * body is reported through Logs before being rethrown. Both methods delegate to a
 * GsonConverterFactory built from the Gson passed to create, then wrap its converter in the
 * matching Welnemex converter.
 */
package com.welnemex.android.network

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WelnemexConverterFactory private constructor(
    private val gsonConverterFactory: GsonConverterFactory
): Converter.Factory() {
    /**
     * If the Gson factory gives null, this throws a NullPointerException instead of returning
     * null, so no later converter factory is tried.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                                      methodAnnotations: Array<out Annotation>, retrofit: Retrofit):
            Converter<*, RequestBody>? =
        (gsonConverterFactory
            .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit) as
                Converter<Any, RequestBody>?
            ?: throw NullPointerException("null cannot be cast to non-null type retrofit2.Converter<*, okhttp3.RequestBody>"))
            .let { WelnemexRequestBodyConverter(it) }

    /**
     * Responses follow the same pattern: the Gson converter is wrapped so decoding errors are
     * logged and then rethrown.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit):
            Converter<ResponseBody, *>? =
        (gsonConverterFactory
            .responseBodyConverter(type, annotations, retrofit) as Converter<ResponseBody, Any>?
            ?: throw NullPointerException("null cannot be cast to non-null type retrofit2.Converter<okhttp3.ResponseBody, *>"))
            .let { WelnemexResponseBodyConverter(it) }

    companion object {
        @JvmStatic
        fun create(gson: Gson): WelnemexConverterFactory  =
            WelnemexConverterFactory(GsonConverterFactory.create(gson))
    }
}
