/*
 * Closed set of forbidden-lookup outcomes: AgeRestriction carries a minimum age, the rest are
 * singletons, and NotRecognizedByClient covers unknown types.
 */
package com.welnemex.android.enrollment.network

sealed class UserLookupForbiddenFailure {
    object UnknownAge : UserLookupForbiddenFailure()
    object AttemptedCallWithoutAbility : UserLookupForbiddenFailure()
    data class AgeRestriction(val minimumAge: Int) : UserLookupForbiddenFailure()
    object PhoneNumberDoesNotMatchCore : UserLookupForbiddenFailure()
    object NotRecognizedByClient : UserLookupForbiddenFailure()
}
