/*
 * Wraps a list of OkHttp interceptors as one value.
 */
package com.welnemex.android.network

import okhttp3.Interceptor

data class HttpAuthenticator(val interceptors: List<Interceptor>)
