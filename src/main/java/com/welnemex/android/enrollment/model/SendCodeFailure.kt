/*
 * Failure outcomes for sending a code. Only AuthyError carries data, a list of message strings.
 */
package com.welnemex.android.enrollment.model

sealed class SendCodeFailure {
    object GenericError : SendCodeFailure()
    data class AuthyError(val messages: List<String>) : SendCodeFailure()
    object Unauthorized : SendCodeFailure()
    object TooManyRequests : SendCodeFailure()
}
