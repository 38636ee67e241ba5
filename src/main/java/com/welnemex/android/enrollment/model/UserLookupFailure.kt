/*
 * Closed set of user lookup failures, so a when over it can be exhaustive; most cases are
 * singleton objects and only two carry data.
 */
package com.welnemex.android.enrollment.model

sealed class UserLookupFailure {
    object GenericError : UserLookupFailure()
    object UserAlreadyEnrolled : UserLookupFailure()
    object NoUserFound : UserLookupFailure()
    object MismatchPhoneNumber : UserLookupFailure()
    object TooManyAttempts : UserLookupFailure()
    object MemoMode : UserLookupFailure()

    data class AuthyError(val messages: List<String>) : UserLookupFailure()

    object UnknownAge : UserLookupFailure()
    /**
     * Unlike UnknownAge, this case carries the required age threshold.
     */
    data class AgeRestriction(val minimumAge: Int) : UserLookupFailure()
}
