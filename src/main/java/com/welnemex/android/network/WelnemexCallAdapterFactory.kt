/*
 * Routes Retrofit service return types to adapters. A Deferred or RxJava 2 wrapper of
 * WelnemexResponse gets a WelnemexCallAdapter built around a stock inner adapter, and a bare
 * WelnemexResponse gets the blocking WelnemexResponseCallAdapter. Other wrappers pass through to
 * the stock coroutine or RxJava 2 factories. The inner adapter is requested for a fixed
 * raw-response type rather than the declared one, so it yields Response<ResponseBody> values for
 * WelnemexCallAdapter to wrap. Instances come only from create, which pairs new stock factories
 * with the coroutine context and Json that every adapter made here shares.
 */
package com.welnemex.android.network

import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * @see WelnemexCallAdapter
 */
class WelnemexCallAdapterFactory private constructor(
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    private val coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
    private val coroutineContext: CoroutineContext,
    private val json: Json
): CallAdapter.Factory() {

    /**
     * Deferred, Observable, Flowable, Single or Maybe of WelnemexResponse gets a WelnemexCallAdapter,
     * and a bare WelnemexResponse runs synchronously. Other wrappers go to the stock factories, and
     * anything else returns null so Retrofit tries the next factory.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit)
            : CallAdapter<*, *>? {

        // getRawType drops the type arguments, e.g. Single<WelnemexResponse> gives Single, which
        // is then compared by identity.
        val rawReturnType = getRawType(returnType)

        val type = when {
            rawReturnType === Deferred::class.java -> TYPE_DEFERRED
            rawReturnType === Observable::class.java -> TYPE_OBSERVABLE
            rawReturnType === Flowable::class.java -> TYPE_FLOWABLE
            rawReturnType === Single::class.java -> TYPE_SINGLE
            rawReturnType === Maybe::class.java -> TYPE_MAYBE
            else -> null
        }

        if (type != null) {
            // getParameterUpperBound takes the first type argument, e.g. WelnemexResponse from
            // Maybe<WelnemexResponse>, resolving a wildcard to its upper bound.
            val containerType = getParameterUpperBound(0, returnType as ParameterizedType)
            val rawContainerType = getRawType(containerType)
            // The match is exact, so a wrapper whose element is a subtype of WelnemexResponse
            // skips this branch and reaches the pass-through lookup.
            if (rawContainerType === WelnemexResponse::class.java) {
                val innerCallAdapter: CallAdapter<*, *>? = when (type) {
                    // The fixed type is passed instead of returnType, e.g.
                    // Deferred<Response<ResponseBody>> for Deferred<WelnemexResponse>. The stock
                    // adapter therefore emits raw responses that match WelnemexCallAdapter's
                    // ResponseBody response type.
                    TYPE_DEFERRED -> coroutineCallAdapterFactory[type, annotations, retrofit]
                    TYPE_OBSERVABLE -> rxJava2CallAdapterFactory[type, annotations, retrofit]
                    TYPE_FLOWABLE -> rxJava2CallAdapterFactory[type, annotations, retrofit]
                    TYPE_SINGLE -> rxJava2CallAdapterFactory[type, annotations, retrofit]
                    TYPE_MAYBE -> rxJava2CallAdapterFactory[type, annotations, retrofit]
                    else -> null
                }
                if (innerCallAdapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    return WelnemexCallAdapter(
                        innerCallAdapter as CallAdapter<ResponseBody, *>, retrofit, coroutineContext, json
                    )
                }
            }
        }

        // Reached for wrappers whose element is not WelnemexResponse, or when no inner adapter was
        // found.
        return when (rawReturnType) {
            // A bare WelnemexResponse is not one of the wrappers matched above, so it only gets
            // its adapter here.
            WelnemexResponse::class.java -> WelnemexResponseCallAdapter(retrofit, json)
            Deferred::class.java -> coroutineCallAdapterFactory[returnType, annotations, retrofit]
            Observable::class.java -> rxJava2CallAdapterFactory[returnType, annotations, retrofit]
            Flowable::class.java -> rxJava2CallAdapterFactory[returnType, annotations, retrofit]
            Single::class.java -> rxJava2CallAdapterFactory[returnType, annotations, retrofit]
            Maybe::class.java -> rxJava2CallAdapterFactory[returnType, annotations, retrofit]
            else -> null
        }
    }

    companion object {

        @JvmStatic
        fun create(coroutineContext: CoroutineContext, json: Json): WelnemexCallAdapterFactory =
            WelnemexCallAdapterFactory(
                RxJava2CallAdapterFactory.create(),
                CoroutineCallAdapterFactory(),
                coroutineContext,
                json
            )

        /**
         * Each anonymous TypeToken subclass keeps its full generic type at runtime, giving the
         * inner factories a parameterized Type whose element they read as Response<ResponseBody>.
         */
        private val TYPE_DEFERRED: Type =
            object: TypeToken<Deferred<Response<ResponseBody>>>() {}.type

        private val TYPE_OBSERVABLE: Type =
            object: TypeToken<Observable<Response<ResponseBody>>>() {}.type

        private val TYPE_FLOWABLE: Type =
            object: TypeToken<Flowable<Response<ResponseBody>>>() {}.type

        private val TYPE_SINGLE: Type =
            object: TypeToken<Single<Response<ResponseBody>>>() {}.type

        private val TYPE_MAYBE: Type =
            object: TypeToken<Maybe<Response<ResponseBody>>>() {}.type
    }
}
