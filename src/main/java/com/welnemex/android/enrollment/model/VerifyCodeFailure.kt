/*
 * Closed set of code verification failures; only AuthyError carries data, its message list, and
 * the rest are singletons.
 */
package com.welnemex.android.enrollment.model

sealed class VerifyCodeFailure {

    object GenericError : VerifyCodeFailure()
    data class AuthyError(val messages: List<String>) : VerifyCodeFailure()
    object InvalidCode : VerifyCodeFailure()
    object Unauthorized : VerifyCodeFailure()
    object TooManyRequests : VerifyCodeFailure()
}
