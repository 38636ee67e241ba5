package com.welnemex.conversations.common.network

import okhttp3.Headers

/**
 * Our wrapper analog to Retrofit's [Response] class.
 */
interface WelnemexResponse {

    /**
     * Maps the [ResponseBody]'s JSON body to the passed in `clazz`.
     *
     * @param clazz the type of the class to map the JSON to.
     * @param <T>   the type of the class to map the JSON to.
     *
     * @return the mapped body.
     */
    fun <T> body(clazz: Class<T>): T

    /**
     * @return the [Response] status code.
     */
    val code: Int

    /**
     * @return the [Response] headers.
     */
    val headers: Headers
}
