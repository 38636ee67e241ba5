/*
 * Sealed outcome of fetching two-factor enrollments: Success wraps TwoFactorEnrollments, while the
 * four object cases, including NoEnrolledInfo, carry nothing.
 */
package com.welnemex.android.multiauth.twofactor.model

sealed class GetTwoFactorEnrollmentsResult {
    data class Success(val enrollments: TwoFactorEnrollments) : GetTwoFactorEnrollmentsResult()
    object UnauthorizedUser : GetTwoFactorEnrollmentsResult()
    object NoEnrolledInfo : GetTwoFactorEnrollmentsResult()
    object DoSError : GetTwoFactorEnrollmentsResult()
    object GenericFailure : GetTwoFactorEnrollmentsResult()
}
