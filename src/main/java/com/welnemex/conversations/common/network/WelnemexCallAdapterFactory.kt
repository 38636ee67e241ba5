package com.welnemex.conversations.common.network

import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/**
 * Our implementation of [CallAdapter.Factory].
 *
 * This class is responsible for adapting the content of responses to our own model or falls back
 * to [rxJava2CallAdapterFactory] when not possible.
 *
 * For example: Given a callAdapter:
 *
 *  * An `Observable<Response<JsonObject>>` will adapt to
 * `Observable<WelnemexResponse>`.
 *
 *  * A `ResponseBody` and `Call<ResponseBody>` impossible to adapt, will
 * be delegated to [rxJava2CallAdapterFactory].
 *
 */
class WelnemexCallAdapterFactory private constructor(
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    private val coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
    private val coroutineContext: CoroutineContext
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // For example, Single<WelnemexResponse> gives Single.
        val rawReturnType = getRawType(returnType)

        // Swaps the element type for Response<ResponseBody>, so delegate factories build adapters
        // whose raw responses WelnemexCallAdapter can wrap.
        val partOfReturnType = when (rawReturnType) {
            Observable::class.java -> TYPE_OBSERVABLE
            Flowable::class.java -> TYPE_FLOWABLE
            Single::class.java -> TYPE_SINGLE
            Maybe::class.java -> TYPE_MAYBE
            Deferred::class.java -> TYPE_DEFERRED
            else -> null
        }

        // Applies only when the single type argument's raw type is exactly WelnemexResponse;
        // Single<Foo> skips this branch.
        if (partOfReturnType != null &&
            getRawType(getParameterUpperBound(0, returnType as ParameterizedType)) == WelnemexResponse::class.java
        ) {
            val callAdapter =
                if (partOfReturnType == TYPE_DEFERRED)
                    // Deferred goes to the coroutine factory because the RxJava2 factory does not
                    // adapt it.
                    coroutineCallAdapterFactory.get(partOfReturnType, annotations, retrofit)
                else
                    rxJava2CallAdapterFactory.get(partOfReturnType, annotations, retrofit)
            // If the delegate returns null, the rest of the method falls through to the RxJava2
            // factory with the original return type.
            if (callAdapter != null) {
                return WelnemexCallAdapter(callAdapter as CallAdapter<ResponseBody, *>, retrofit, coroutineContext)
            }
        }
        // All other types are left to the RxJava2 factory; a null from it lets Retrofit try its
        // next registered factory.
        return rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)
    }

    companion object {

        /**
         * The anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
         * class literal would erase.
         */
        private val TYPE_OBSERVABLE = object : TypeToken<Observable<Response<ResponseBody>>>() {
        }.type

        private val TYPE_FLOWABLE = object : TypeToken<Flowable<Response<ResponseBody>>>() {
        }.type

        private val TYPE_SINGLE = object : TypeToken<Single<Response<ResponseBody>>>() {
        }.type

        private val TYPE_MAYBE = object : TypeToken<Maybe<Response<ResponseBody>>>() {
        }.type

        private val TYPE_DEFERRED = object : TypeToken<Deferred<Response<ResponseBody>>>() {
        }.type

        /**
         * @return a new instance of the [WelnemexCallAdapterFactory]
         */
        @JvmStatic
        fun create(coroutineContext: CoroutineContext): WelnemexCallAdapterFactory {
            val rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()
            val coroutineCallAdapterFactory = CoroutineCallAdapterFactory()

            // This one context is shared by every WelnemexCallAdapter and scopes its Deferred async
            // blocks.
            return WelnemexCallAdapterFactory(rxJava2CallAdapterFactory, coroutineCallAdapterFactory, coroutineContext)
        }
    }
}
