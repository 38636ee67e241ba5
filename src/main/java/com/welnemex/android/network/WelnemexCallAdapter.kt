/*
 * Turns what an inner Retrofit adapter returns into WelnemexResponse values, each a
 * RetrofitWelnemexResponse built from a raw Response<ResponseBody>, the owning Retrofit and the
 * shared Json. WelnemexCallAdapterFactory creates it with an inner adapter already set up for a
 * raw-response type. adapt then dispatches on the runtime type that inner adapter produces: a
 * coroutine Deferred or one of four RxJava 2 stream types. The class is its own CoroutineScope, so
 * the Deferred branch runs in the coroutineContext the factory supplies.
 */
package com.welnemex.android.network

import arrow.core.nonFatalOrThrow
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts a [Call] to [WelnemexResponse].
 *
 * @see WelnemexCallAdapterFactory
 */
internal class WelnemexCallAdapter<R : ResponseBody>(
    private val callAdapter: CallAdapter<R, *>,
    private val retrofit: Retrofit,
    override val coroutineContext: CoroutineContext,
    private val json: Json
) : CallAdapter<R, Any>, CoroutineScope {

    /**
     * Retrofit hands back the raw body so RetrofitWelnemexResponse can decode it later with json.
     */
    override fun responseType(): Type = ResponseBody::class.java

    /**
     * Rx branches only map each Response; their errors stay stream errors and are not turned into
     * NetworkFailureWelnemexResponse.
     */
    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Any = when (val result = callAdapter.adapt(call)) {
        is Deferred<*> -> @Suppress("EXPERIMENTAL_API_USAGE")
        // The outer coroutine is lazy, so it only begins awaiting the inner Deferred once the
        // caller awaits or starts it.
        async(start = CoroutineStart.LAZY) {
            try {
                // The factory asked the inner adapter for Deferred<Response<ResponseBody>>, which
                // is why this cast holds.
                val response = result.await() as Response<ResponseBody>
                RetrofitWelnemexResponse(response, retrofit, json)
            } catch (throwable: Throwable) {
                // Fatal throwables are rethrown here; any non-fatal failure of the awaited call is
                // returned as a failure response instead of being thrown.
                throwable.nonFatalOrThrow()
                NetworkFailureWelnemexResponse(throwable)
            }
        }

        is Observable<*> -> result
            .map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit, json)}

        is Flowable<*> -> result
            .map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit, json)}

        is Single<*> -> result
            .map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit, json)}

        is Maybe<*> -> result
            .map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit, json)}

        else -> throw IllegalStateException("unable to adapt ${result::class.java}")
    }
}
