package com.welnemex.android.network

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * @see WelnemexResponse
 */
class WelnemexResponseCallAdapter(
    private val retrofit: Retrofit,
    private val json: Json
): CallAdapter<ResponseBody, WelnemexResponse>{

    override fun responseType(): Type = ResponseBody::class.java

    /**
     * Blocks the calling thread on execute(). An IOException propagates rather than becoming a
     * NetworkFailureWelnemexResponse.
     */
    override fun adapt(call: Call<ResponseBody>): WelnemexResponse = RetrofitWelnemexResponse(
        call.execute(),
        retrofit,
        json
    )
}
