/*
 * Closed set of reasons a recovery verification can be forbidden. NotRecognizedByClient is the
 * fallback for any failure type the client does not know.
 */
package com.welnemex.android.recovery.network

sealed class UserRecoveryVerificationForbiddenFailure {
    object UserHasNoMobilePhoneOrEmail : UserRecoveryVerificationForbiddenFailure()

    object CashManagementUserNotEnrolledIn2FA : UserRecoveryVerificationForbiddenFailure()

    object PhoneNumberDoesNotMatchCore : UserRecoveryVerificationForbiddenFailure()

    object NotRecognizedByClient : UserRecoveryVerificationForbiddenFailure()
}
