package com.welnemex.conversations.common.network

import arrow.core.nonFatalOrThrow
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext

/**
 * Our internal implementation of [CallAdapter].
 *
 *
 *
 * A [CallAdapter] that adapts the results of `callAdapter` to our own type.
 *
 *
 *
 * For example: Given a callAdapter:
 *
 *
 *  * An `Observable<Response<JsonObject>>` will adapt to
 * `Observable<WelnemexResponse>`.
 *
 *  * Any other adapted type cannot be adapted and results in an
 * [IllegalStateException].
 *
 */
internal class WelnemexCallAdapter<R : ResponseBody> constructor(
    private val callAdapter: CallAdapter<R, *>,
    val retrofit: Retrofit,
    override val coroutineContext: CoroutineContext
) : CallAdapter<R, Any>, CoroutineScope {
    /**
     * Each Rx type is mapped per item; the cast holds because the factory only asks delegates for
     * adapters that emit Response<ResponseBody>.
     */
    override fun adapt(call: Call<R>): Any =
        when (val adaptedCall = callAdapter.adapt(call)) {
            is Observable<*> -> adaptedCall.map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit) }
            is Flowable<*> -> adaptedCall.map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit) }
            is Single<*> -> adaptedCall.map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit) }
            is Maybe<*> -> adaptedCall.map { RetrofitWelnemexResponse(it as Response<ResponseBody>, retrofit) }
            is Deferred<*> -> async(start = CoroutineStart.LAZY) {
                // Started lazily, so nothing runs until the result is awaited or started.
                // Non-fatal failures become NetworkFailureWelnemexResponse instead of propagating;
                // nonFatalOrThrow rethrows fatal ones.
                try {
                    RetrofitWelnemexResponse(adaptedCall.await() as Response<ResponseBody>, retrofit)
                } catch (ex: Exception) {
                    ex.nonFatalOrThrow()
                    NetworkFailureWelnemexResponse
                }
            }
            else -> throw IllegalStateException("unable to adapt ${adaptedCall::class.java}")
        }

    /**
     * Retrofit hands over the raw ResponseBody; mapping to a model happens later through
     * WelnemexResponse.body.
     */
    override fun responseType(): Type = ResponseBody::class.java
}
